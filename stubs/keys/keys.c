/*
 * Stand-in for the app's native "keys" library. It holds and decodes no key: the YouTube browser
 * key comes from the YOUTUBE_BROWSER_API_KEY environment setting, empty when unset. The build
 * compiles it into target/native/libkeys.so.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_privavan_privavan_app_layout_LyricActivity_getYoutubeBrowserApiKey(JNIEnv *env, jobject self)
{
    const char *key = getenv("YOUTUBE_BROWSER_API_KEY");
    return (*env)->NewStringUTF(env, key ? key : "");
}
