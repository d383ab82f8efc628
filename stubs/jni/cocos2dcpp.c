/* Stand-in for the game's native library (libcocos2dcpp): each native method of the Java side only logs,
 * through android.util.Log with the tag "cocos2dcpp", its name and its arguments. It is no game. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static jboolean paid = JNI_FALSE;

/* Logs "name(a, b)"; a and b may be NULL. */
static void logCall(JNIEnv *env, const char *name, jstring a, jstring b) {
	char msg[1024];
	const char *sa = a ? (*env)->GetStringUTFChars(env, a, NULL) : NULL;
	const char *sb = b ? (*env)->GetStringUTFChars(env, b, NULL) : NULL;
	snprintf(msg, sizeof msg, "%s(%s%s%s)", name, sa ? sa : "", sb ? ", " : "", sb ? sb : "");
	if (sa) (*env)->ReleaseStringUTFChars(env, a, sa);
	if (sb) (*env)->ReleaseStringUTFChars(env, b, sb);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, msg));
}

JNIEXPORT jboolean JNICALL Java_com_xm4399_piscinewarsstandalone_MobileMMHelper_isFirstPurchase(JNIEnv *env, jclass c) {
	logCall(env, "isFirstPurchase", NULL, NULL);
	return !paid;
}

JNIEXPORT void JNICALL Java_com_xm4399_piscinewarsstandalone_MobileMMHelper_onPaySuccess(JNIEnv *env, jclass c, jstring msg) {
	paid = JNI_TRUE;
	logCall(env, "onPaySuccess", msg, NULL);
}

JNIEXPORT void JNICALL Java_com_xm4399_piscinewarsstandalone_MobileMMHelper_onPayFailed(JNIEnv *env, jclass c, jstring msg) {
	logCall(env, "onPayFailed", msg, NULL);
}

JNIEXPORT void JNICALL Java_com_xm4399_piscinewarsstandalone_Xm4399SdkWrapper_onUpdateYes(JNIEnv *env, jclass c) {
	logCall(env, "onUpdateYes", NULL, NULL);
}

JNIEXPORT void JNICALL Java_com_xm4399_piscinewarsstandalone_Xm4399SdkWrapper_onUpdateNone(JNIEnv *env, jclass c) {
	logCall(env, "onUpdateNone", NULL, NULL);
}

JNIEXPORT void JNICALL Java_com_xm4399_piscinewarsstandalone_Xm4399SdkWrapper_onUpdateNetError(JNIEnv *env, jclass c) {
	logCall(env, "onUpdateNetError", NULL, NULL);
}

JNIEXPORT void JNICALL Java_com_xm4399_piscinewarsstandalone_Xm4399SdkWrapper_onUpdateError(JNIEnv *env, jclass c) {
	logCall(env, "onUpdateError", NULL, NULL);
}

JNIEXPORT void JNICALL Java_com_xm4399_piscinewarsstandalone_PiscineWarsJniHelper_setAuthResult(JNIEnv *env, jclass c, jstring uid, jstring loginTime) {
	logCall(env, "setAuthResult", uid, loginTime);
}

JNIEXPORT void JNICALL Java_com_xm4399_piscinewarsstandalone_PiscineWarsJniHelper_setPackageName(JNIEnv *env, jclass c, jstring packageName) {
	logCall(env, "setPackageName", packageName, NULL);
}

JNIEXPORT void JNICALL Java_com_xm4399_piscinewarsstandalone_PiscineWarsJniHelper_exitApp(JNIEnv *env, jclass c) {
	logCall(env, "exitApp", NULL, NULL);
}
