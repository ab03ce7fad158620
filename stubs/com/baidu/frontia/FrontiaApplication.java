/*
 * Stand-in for Baidu Frontia's application class, which the push SDK needs; the SDK is not part of
 * the project. A plain Application.
 */
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
