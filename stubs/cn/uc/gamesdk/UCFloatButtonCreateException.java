/*
 * Stand-in for the UC game SDK (cn.uc.gamesdk), a sign-in and billing service that can't be
 * reached here: declared where the float button is created.
 */
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
}
