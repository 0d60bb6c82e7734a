/*
 * Stand-in for the native engine: the engine itself is not rebuilt here. One JNI function for
 * every native method of the Java shell; each writes one line to stderr naming itself and its
 * arguments, so a run shows what reached the engine, and returns 0, except:
 *   MediaProxyServer.z(name)                 the size of the file at that path, -1 if none;
 *   MediaProxyServer.b(name, buf, off, size) copies up to size bytes of it from off into buf and
 *                                            returns the count, 0 at the end, -1 if none;
 *   NativeView.p(bitmap)                     fills the frame with one plain colour.
 * Built by Maven into target/native/lib.so (the app loads the library under a hidden name, which
 * reads as the empty string here, and the JVM maps "" to lib.so).
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

#define FRAME_COLOUR ((jint) 0xFF2E6DB4)

static void logLine(const char *format, ...) {
	va_list args;
	va_start(args, format);
	fputs("engine: ", stderr);
	vfprintf(stderr, format, args);
	fputc('\n', stderr);
	fflush(stderr);
	va_end(args);
}

/* Writes a Java string (or "null") to a buffer as UTF-8. */
static const char *text(JNIEnv *env, jstring s, char *buf, size_t size) {
	if (s == NULL) {
		snprintf(buf, size, "null");
		return buf;
	}
	const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
	snprintf(buf, size, "\"%s\"", chars);
	(*env)->ReleaseStringUTFChars(env, s, chars);
	return buf;
}

static void logStrings(JNIEnv *env, const char *name, jobjectArray array) {
	char buf[512];
	jsize n = array == NULL ? 0 : (*env)->GetArrayLength(env, array);
	fprintf(stderr, "engine:   %s[%d]", name, (int) n);
	for (jsize i = 0; i < n; i++) {
		jstring s = (jstring) (*env)->GetObjectArrayElement(env, array, i);
		fprintf(stderr, " %s", text(env, s, buf, sizeof buf));
	}
	fputc('\n', stderr);
}

/* app.core.ShareActivity */

JNIEXPORT void JNICALL Java_app_core_ShareActivity_s(JNIEnv *env, jclass c, jstring name, jstring keysValues) {
	char a[256], b[4096];
	logLine("ShareActivity.s(%s, %s)", text(env, name, a, sizeof a), text(env, keysValues, b, sizeof b));
}

JNIEXPORT void JNICALL Java_app_core_ShareActivity_d(JNIEnv *env, jclass c, jstring name, jstring data) {
	char a[256], b[4096];
	logLine("ShareActivity.d(%s, %s)", text(env, name, a, sizeof a), text(env, data, b, sizeof b));
}

/* app.core.NativeView */

JNIEXPORT void JNICALL Java_app_core_NativeView_b(JNIEnv *env, jclass c) {
	logLine("NativeView.b()");
}

JNIEXPORT void JNICALL Java_app_core_NativeView_f(JNIEnv *env, jclass c, jstring result) {
	char a[1024];
	logLine("NativeView.f(%s)", text(env, result, a, sizeof a));
}

JNIEXPORT void JNICALL Java_app_core_NativeView_h(JNIEnv *env, jclass c, jboolean focus) {
	logLine("NativeView.h(%d)", focus);
}

JNIEXPORT void JNICALL Java_app_core_NativeView_n(JNIEnv *env, jclass c, jint id) {
	logLine("NativeView.n(0x%x)", id);
}

JNIEXPORT void JNICALL Java_app_core_NativeView_o(JNIEnv *env, jclass c) {
	logLine("NativeView.o()");
}

JNIEXPORT void JNICALL Java_app_core_NativeView_p(JNIEnv *env, jclass c, jobject bitmap) {
	logLine("NativeView.p(bitmap)");
	if (bitmap != NULL) {
		jclass type = (*env)->GetObjectClass(env, bitmap);
		jmethodID erase = (*env)->GetMethodID(env, type, "eraseColor", "(I)V");
		(*env)->CallVoidMethod(env, bitmap, erase, FRAME_COLOUR);
	}
}

JNIEXPORT void JNICALL Java_app_core_NativeView_t(JNIEnv *env, jclass c, jint action, jint x, jint y) {
	logLine("NativeView.t(%d, %d, %d)", action, x, y);
}

JNIEXPORT void JNICALL Java_app_core_NativeView_u(JNIEnv *env, jclass c, jboolean pause) {
	logLine("NativeView.u(%d)", pause);
}

JNIEXPORT void JNICALL Java_app_core_NativeView_v(JNIEnv *env, jclass c, jobject context, jobject assets,
		jint width, jint height, jdouble scaleX, jdouble scaleY, jdouble dpiX, jdouble dpiY,
		jint systemCode, jstring apkPath, jstring filePath, jstring cachePath) {
	char a[1024], b[1024], d[1024];
	logLine("NativeView.v(%dx%d, scale %.3f %.3f, dpi %.1f %.1f, language '%c', %s, %s, %s)",
		width, height, scaleX, scaleY, dpiX, dpiY, (char) systemCode, text(env, apkPath, a, sizeof a),
		text(env, filePath, b, sizeof b), text(env, cachePath, d, sizeof d));
}

JNIEXPORT void JNICALL Java_app_core_NativeView_z(JNIEnv *env, jclass c) {
	logLine("NativeView.z()");
}

/* app.core.MediaProxyServer: the engine's media are read from the file at the given path */

JNIEXPORT jint JNICALL Java_app_core_MediaProxyServer_z(JNIEnv *env, jclass c, jstring name) {
	char a[1024];
	jint size = -1;
	if (name != NULL) {
		const char *path = (*env)->GetStringUTFChars(env, name, NULL);
		FILE *file = fopen(path, "rb");
		if (file != NULL) {
			fseek(file, 0, SEEK_END);
			size = (jint) ftell(file);
			fclose(file);
		}
		(*env)->ReleaseStringUTFChars(env, name, path);
	}
	logLine("MediaProxyServer.z(%s) = %d", text(env, name, a, sizeof a), size);
	return size;
}

JNIEXPORT jint JNICALL Java_app_core_MediaProxyServer_b(JNIEnv *env, jclass c, jstring name, jbyteArray buffer,
		jint offset, jint size) {
	char a[1024];
	jint count = -1;
	if (name != NULL) {
		const char *path = (*env)->GetStringUTFChars(env, name, NULL);
		FILE *file = fopen(path, "rb");
		if (file != NULL) {
			jsize capacity = (*env)->GetArrayLength(env, buffer);
			if (size > capacity) {
				size = capacity;
			}
			count = 0;
			if (fseek(file, offset, SEEK_SET) == 0) {
				jbyte *bytes = (*env)->GetByteArrayElements(env, buffer, NULL);
				count = (jint) fread(bytes, 1, (size_t) size, file);
				(*env)->ReleaseByteArrayElements(env, buffer, bytes, 0);
			}
			fclose(file);
		}
		(*env)->ReleaseStringUTFChars(env, name, path);
	}
	logLine("MediaProxyServer.b(%s, %d, %d) = %d", text(env, name, a, sizeof a), offset, size, count);
	return count;
}

/* app.core.SoundPlayer, app.core.SpeechHelper */

JNIEXPORT void JNICALL Java_app_core_SoundPlayer_g(JNIEnv *env, jclass c, jint slot, jint id) {
	logLine("SoundPlayer.g(%d, %d)", slot, id);
}

JNIEXPORT void JNICALL Java_app_core_SpeechHelper_s(JNIEnv *env, jclass c, jint languageCode) {
	logLine("SpeechHelper.s('%c')", (char) languageCode);
}

/* app.connect.BluetoothController */

JNIEXPORT void JNICALL Java_app_connect_BluetoothController_s(JNIEnv *env, jclass c, jstring name, jstring address,
		jboolean supported) {
	char a[256], b[256];
	logLine("BluetoothController.s(%s, %s, %d)", text(env, name, a, sizeof a), text(env, address, b, sizeof b), supported);
}

JNIEXPORT void JNICALL Java_app_connect_BluetoothController_o(JNIEnv *env, jclass c, jstring name, jstring address,
		jboolean supported) {
	char a[256], b[256];
	logLine("BluetoothController.o(%s, %s, %d)", text(env, name, a, sizeof a), text(env, address, b, sizeof b), supported);
}

JNIEXPORT void JNICALL Java_app_connect_BluetoothController_h(JNIEnv *env, jclass c) {
	logLine("BluetoothController.h()");
}

JNIEXPORT void JNICALL Java_app_connect_BluetoothController_q(JNIEnv *env, jclass c) {
	logLine("BluetoothController.q()");
}

/* app.net.ShareManager */

JNIEXPORT void JNICALL Java_app_net_ShareManager_m(JNIEnv *env, jclass c, jstring title, jstring text_, jint status,
		jstring image, jstring url, jstring extra) {
	char a[512], b[1024], d[512], e[512], f[512];
	logLine("ShareManager.m(%s, %s, %d, %s, %s, %s)", text(env, title, a, sizeof a), text(env, text_, b, sizeof b),
		status, text(env, image, d, sizeof d), text(env, url, e, sizeof e), text(env, extra, f, sizeof f));
}

JNIEXPORT void JNICALL Java_app_net_ShareManager_w(JNIEnv *env, jclass c, jobjectArray ids, jobjectArray titles,
		jobjectArray rawJsons, jobjectArray paths, jobjectArray descs) {
	logLine("ShareManager.w(...)");
	logStrings(env, "ids", ids);
	logStrings(env, "titles", titles);
	logStrings(env, "rawJsons", rawJsons);
	logStrings(env, "paths", paths);
	logStrings(env, "descs", descs);
}

JNIEXPORT void JNICALL Java_app_net_ShareManager_h(JNIEnv *env, jclass c, jstring tag, jstring msg) {
	char a[256], b[1024];
	logLine("ShareManager.h(%s, %s)", text(env, tag, a, sizeof a), text(env, msg, b, sizeof b));
}

/* support.util.DeviceUtils */

JNIEXPORT void JNICALL Java_support_util_DeviceUtils_j(JNIEnv *env, jclass c, jint id) {
	logLine("DeviceUtils.j(%d)", id);
}
