/*
 * Stand-in for the game's native library libgame.so (the Cocos2d-x game itself is not part of
 * this project): the functions that the Java layer calls into. Each prints one line through
 * Java's System.out naming the call and its arguments, so a run or a test sees what reached the
 * native side.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *line)
{
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
	jobject out = (*env)->GetStaticObjectField(env, system, outField);
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

static const char *chars(JNIEnv *env, jstring s)
{
	return s == NULL ? "null" : (*env)->GetStringUTFChars(env, s, NULL);
}

static void release(JNIEnv *env, jstring s, const char *c)
{
	if (s != NULL)
		(*env)->ReleaseStringUTFChars(env, s, c);
}

JNIEXPORT void JNICALL Java_com_meldelia_football_NativeCodeInterface_setLoginResult(JNIEnv *env, jclass cls,
		jint code, jint playerId, jstring userName, jstring session, jstring udId)
{
	char line[1024];
	const char *u = chars(env, userName), *s = chars(env, session), *d = chars(env, udId);
	snprintf(line, sizeof line, "native setLoginResult(%d, %d, %s, %s, %s)", code, playerId, u, s, d);
	release(env, userName, u);
	release(env, session, s);
	release(env, udId, d);
	say(env, line);
}

JNIEXPORT void JNICALL Java_com_meldelia_football_NativeCodeInterface_notifyPaySuccess(JNIEnv *env, jclass cls)
{
	say(env, "native notifyPaySuccess()");
}

JNIEXPORT void JNICALL Java_com_meldelia_football_NativeCodeInterface_notifyExitGame(JNIEnv *env, jclass cls)
{
	say(env, "native notifyExitGame()");
}

JNIEXPORT void JNICALL Java_com_meldelia_football_NativeCodeInterface_notifyChangeUser(JNIEnv *env, jclass cls)
{
	say(env, "native notifyChangeUser()");
}

JNIEXPORT void JNICALL Java_com_meldelia_football_Test_safeFileInfo(JNIEnv *env, jclass cls,
		jint playerId, jstring fileName, jstring version)
{
	char line[1024];
	const char *f = chars(env, fileName), *v = chars(env, version);
	snprintf(line, sizeof line, "native safeFileInfo(%d, %s, %s)", playerId, f, v);
	release(env, fileName, f);
	release(env, version, v);
	say(env, line);
}
