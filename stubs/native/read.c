/*
 * Stand-in for the native library "read" that pl.zallavan.model.core.Native loads. The maker's
 * binary is not to be had; this one computes plain values from its arguments: a version string,
 * a header name, and signatures that are an FNV-1a 64-bit hash (hex) of the arguments. It decodes
 * nothing.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <string.h>

#define FNV_OFFSET 0xcbf29ce484222325ULL
#define FNV_PRIME 0x100000001b3ULL

static uint64_t fnv_bytes(uint64_t hash, const char *bytes, size_t length) {
    for (size_t i = 0; i < length; i++) {
        hash ^= (unsigned char) bytes[i];
        hash *= FNV_PRIME;
    }
    return hash;
}

/* Hashes one argument followed by a '|' separator; a null string hashes as empty. */
static uint64_t fnv_string(JNIEnv *env, uint64_t hash, jstring value) {
    if (value != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
        if (chars != NULL) {
            hash = fnv_bytes(hash, chars, strlen(chars));
            (*env)->ReleaseStringUTFChars(env, value, chars);
        }
    }
    return fnv_bytes(hash, "|", 1);
}

static uint64_t fnv_long(uint64_t hash, long long value) {
    char text[32];
    int length = snprintf(text, sizeof text, "%lld|", value);
    return fnv_bytes(hash, text, (size_t) length);
}

static jstring to_hex(JNIEnv *env, uint64_t hash) {
    char text[17];
    snprintf(text, sizeof text, "%016llx", (unsigned long long) hash);
    return (*env)->NewStringUTF(env, text);
}

JNIEXPORT jstring JNICALL Java_pl_zallavan_model_core_Native_a(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "read-stand-in-1.0");
}

JNIEXPORT jstring JNICALL Java_pl_zallavan_model_core_Native_b(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_pl_zallavan_model_core_Native_c(JNIEnv *env, jobject self,
        jstring previousDomain, jstring newDomain, jstring header, jstring value1, jstring value2,
        jstring encrypted) {
    uint64_t hash = FNV_OFFSET;
    hash = fnv_string(env, hash, previousDomain);
    hash = fnv_string(env, hash, newDomain);
    hash = fnv_string(env, hash, header);
    hash = fnv_string(env, hash, value1);
    hash = fnv_string(env, hash, value2);
    hash = fnv_string(env, hash, encrypted);
    return to_hex(env, hash);
}

JNIEXPORT jstring JNICALL Java_pl_zallavan_model_core_Native_d(JNIEnv *env, jobject self,
        jstring cookies, jboolean test, jboolean hmPackage, jstring httpRequest, jstring type,
        jboolean shouldUseHttpOnlyCookies, jstring webViewUrl, jint loginDocId,
        jstring subscriptionUrl) {
    uint64_t hash = FNV_OFFSET;
    hash = fnv_string(env, hash, cookies);
    hash = fnv_long(hash, test);
    hash = fnv_long(hash, hmPackage);
    hash = fnv_string(env, hash, httpRequest);
    hash = fnv_string(env, hash, type);
    hash = fnv_long(hash, shouldUseHttpOnlyCookies);
    hash = fnv_string(env, hash, webViewUrl);
    hash = fnv_long(hash, loginDocId);
    hash = fnv_string(env, hash, subscriptionUrl);
    return to_hex(env, hash);
}

JNIEXPORT jstring JNICALL Java_pl_zallavan_model_core_Native_e(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "X-App-Signature");
}
