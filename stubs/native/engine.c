/*
 * Stand-in for the game's native engine, which is not part of this project. It implements every
 * Native_* method that the Java side declares, prints each call with its arguments, and keeps a
 * record of the calls that tests read through EngineCalls.Take(). Native_LoadCode returns a
 * nonzero handle and, as the engine does once it is up, calls Logger.onNativeReady().
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <stdint.h>
#include <string.h>

typedef struct {
	jobject activity;
	int saves;
} EngineState;

static char *s_record = NULL;
static size_t s_recordLength = 0;

static void record(const char *fmt, ...)
{
	char line[1024];
	va_list args;
	va_start(args, fmt);
	vsnprintf(line, sizeof(line), fmt, args);
	va_end(args);
	printf("[engine] %s\n", line);
	fflush(stdout);

	size_t n = strlen(line);
	s_record = realloc(s_record, s_recordLength + n + 2);
	memcpy(s_record + s_recordLength, line, n);
	s_recordLength += n;
	s_record[s_recordLength++] = '\n';
	s_record[s_recordLength] = '\0';
}

/* A Java string as a C string for printing; release with done(). */
static const char *chars(JNIEnv *env, jstring s)
{
	return s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
}

static void done(JNIEnv *env, jstring s, const char *c)
{
	if (s) (*env)->ReleaseStringUTFChars(env, s, c);
}

static jint length(JNIEnv *env, jarray a)
{
	return a ? (*env)->GetArrayLength(env, a) : -1;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	return JNI_VERSION_1_6;
}

/* ---- test hook: the calls recorded since the last Take, one per line ---- */

JNIEXPORT jstring JNICALL Java_com_cymeria_engine_EngineCalls_Take(JNIEnv *env, jclass cls)
{
	jstring calls = (*env)->NewStringUTF(env, s_record ? s_record : "");
	s_recordLength = 0;
	if (s_record) s_record[0] = '\0';
	return calls;
}

/* ---- com.cymeria.engine.framework.SgiActivity ---- */

#define ACTIVITY(name) Java_com_cymeria_engine_framework_SgiActivity_Native_1##name

JNIEXPORT jlong JNICALL ACTIVITY(LoadCode)(JNIEnv *env, jobject self, jstring commandLine, jobject assets, jbyteArray bundle)
{
	const char *cmd = chars(env, commandLine);
	EngineState *state = calloc(1, sizeof(EngineState));
	state->activity = (*env)->NewGlobalRef(env, self);
	record("Native_LoadCode(commandLine=%s, assets=%s, bundle=%d)", cmd ? cmd : "null", assets ? "yes" : "null", length(env, bundle));
	done(env, commandLine, cmd);

	jclass logger = (*env)->FindClass(env, "com/cymeria/engine/util/Logger");
	jmethodID ready = (*env)->GetStaticMethodID(env, logger, "onNativeReady", "()V");
	(*env)->CallStaticVoidMethod(env, logger, ready);
	return (jlong)(intptr_t)state;
}

JNIEXPORT void JNICALL ACTIVITY(UnloadCode)(JNIEnv *env, jobject self, jlong h)
{
	record("Native_UnloadCode(%lld)", (long long)h);
	EngineState *state = (EngineState *)(intptr_t)h;
	if (state) {
		(*env)->DeleteGlobalRef(env, state->activity);
		free(state);
	}
}

#define HANDLE_ONLY(name) \
	JNIEXPORT void JNICALL ACTIVITY(name)(JNIEnv *env, jobject self, jlong h) { record("Native_" #name "(%lld)", (long long)h); }

HANDLE_ONLY(OnPause)
HANDLE_ONLY(OnResume)
HANDLE_ONLY(OnStart)
HANDLE_ONLY(OnStop)
HANDLE_ONLY(OnDestroy)
HANDLE_ONLY(OnSurfaceDestroyed)
HANDLE_ONLY(OnConfigurationChanged)

JNIEXPORT void JNICALL ACTIVITY(OnWindowFocusChanged)(JNIEnv *env, jobject self, jlong h, jboolean focus)
{
	record("Native_OnWindowFocusChanged(%lld, %d)", (long long)h, focus);
}

JNIEXPORT void JNICALL ACTIVITY(OnSurfaceCreated)(JNIEnv *env, jobject self, jlong h, jobject surface)
{
	record("Native_OnSurfaceCreated(%lld, surface=%s)", (long long)h, surface ? "yes" : "null");
}

JNIEXPORT void JNICALL ACTIVITY(OnSurfaceChanged)(JNIEnv *env, jobject self, jlong h, jobject surface, jint format, jint width, jint height)
{
	record("Native_OnSurfaceChanged(%lld, surface=%s, %d, %d, %d)", (long long)h, surface ? "yes" : "null", format, width, height);
}

JNIEXPORT void JNICALL ACTIVITY(OnSurfaceRedrawNeeded)(JNIEnv *env, jobject self, jlong h, jobject surface)
{
	record("Native_OnSurfaceRedrawNeeded(%lld, surface=%s)", (long long)h, surface ? "yes" : "null");
}

JNIEXPORT void JNICALL ACTIVITY(OnRotationChanged)(JNIEnv *env, jobject self, jlong h, jint rotation)
{
	record("Native_OnRotationChanged(%lld, %d)", (long long)h, rotation);
}

JNIEXPORT void JNICALL ACTIVITY(OnSafeAreasChanged)(JNIEnv *env, jobject self, jlong h, jint l, jint t, jint r, jint b)
{
	record("Native_OnSafeAreasChanged(%lld, %d, %d, %d, %d)", (long long)h, l, t, r, b);
}

JNIEXPORT void JNICALL ACTIVITY(OnTrimMemory)(JNIEnv *env, jobject self, jlong h, jint level)
{
	record("Native_OnTrimMemory(%lld, %d)", (long long)h, level);
}

JNIEXPORT jbyteArray JNICALL ACTIVITY(OnSaveInstanceState)(JNIEnv *env, jobject self, jlong h)
{
	EngineState *state = (EngineState *)(intptr_t)h;
	char saved[32];
	int n = snprintf(saved, sizeof(saved), "saves=%d", state ? ++state->saves : 0);
	record("Native_OnSaveInstanceState(%lld)", (long long)h);
	jbyteArray bytes = (*env)->NewByteArray(env, n);
	(*env)->SetByteArrayRegion(env, bytes, 0, n, (const jbyte *)saved);
	return bytes;
}

JNIEXPORT void JNICALL ACTIVITY(OnAppLinkReceived)(JNIEnv *env, jobject self, jstring url)
{
	const char *c = chars(env, url);
	record("Native_OnAppLinkReceived(%s)", c ? c : "null");
	done(env, url, c);
}

JNIEXPORT void JNICALL ACTIVITY(OnRequestPermissionsResult)(JNIEnv *env, jobject self, jlong h, jint requestCode, jboolean granted)
{
	record("Native_OnRequestPermissionsResult(%lld, %d, %d)", (long long)h, requestCode, granted);
}

JNIEXPORT jstring JNICALL ACTIVITY(GetCrashLog)(JNIEnv *env, jobject self)
{
	record("Native_GetCrashLog()");
	return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL ACTIVITY(InitializeAppCenterCrashHandler)(JNIEnv *env, jobject self, jstring id)
{
	const char *c = chars(env, id);
	record("Native_InitializeAppCenterCrashHandler(%s)", c ? c : "null");
	done(env, id, c);
}

/* ---- com.cymeria.engine.util.Logger ---- */

JNIEXPORT void JNICALL Java_com_cymeria_engine_util_Logger_Native_1Log(JNIEnv *env, jclass cls, jint stream, jstring message)
{
	const char *c = chars(env, message);
	record("Native_Log(%d, %s)", stream, c ? c : "null");
	done(env, message, c);
}

/* ---- com.cymeria.engine.input.InputHandler ---- */

JNIEXPORT void JNICALL Java_com_cymeria_engine_input_InputHandler_Native_1OnTouch(JNIEnv *env, jobject self, jint action, jint pointerId, jfloat x, jfloat y)
{
	record("Native_OnTouch(%d, %d, %.1f, %.1f)", action, pointerId, x, y);
}

JNIEXPORT void JNICALL Java_com_cymeria_engine_input_InputHandler_Native_1OnKey(JNIEnv *env, jobject self, jint action, jint keyCode, jint unicodeChar)
{
	record("Native_OnKey(%d, %d, %d)", action, keyCode, unicodeChar);
}

JNIEXPORT void JNICALL Java_com_cymeria_engine_input_InputHandler_Native_1OnBackPressed(JNIEnv *env, jobject self)
{
	record("Native_OnBackPressed()");
}

/* ---- com.cymeria.core.platform.SensorListener ---- */

JNIEXPORT void JNICALL Java_com_cymeria_core_platform_SensorListener_Native_1OnSensorChanged(JNIEnv *env, jobject self, jint type, jfloat x, jfloat y, jfloat z, jlong timestamp)
{
	record("Native_OnSensorChanged(%d, %.2f, %.2f, %.2f, %lld)", type, x, y, z, (long long)timestamp);
}

/* ---- com.cymeria.core.platform.FileDialogHelper, RateAndReview ---- */

JNIEXPORT void JNICALL Java_com_cymeria_core_platform_FileDialogHelper_Native_1FileDialogDoneCallback(JNIEnv *env, jclass cls, jbyteArray bytes, jstring fileName)
{
	const char *c = chars(env, fileName);
	record("Native_FileDialogDoneCallback(bytes=%d, %s)", length(env, bytes), c ? c : "null");
	done(env, fileName, c);
}

JNIEXPORT void JNICALL Java_com_cymeria_core_platform_RateAndReview_Native_1TryShowInAppRatingPromptComplete(JNIEnv *env, jclass cls, jint error)
{
	record("Native_TryShowInAppRatingPromptComplete(%d)", error);
}

/* ---- com.cymeria.minesweepersvc.accessibility.CellPeer ---- */

JNIEXPORT void JNICALL Java_com_cymeria_minesweepersvc_accessibility_CellPeer_Native_1OnClick(JNIEnv *env, jobject self, jint elementId)
{
	record("Native_OnClick(%d)", elementId);
}

JNIEXPORT void JNICALL Java_com_cymeria_minesweepersvc_accessibility_CellPeer_Native_1OnLongClick(JNIEnv *env, jobject self, jint elementId)
{
	record("Native_OnLongClick(%d)", elementId);
}

/* ---- com.cymeria.netflixsvc.components.NetflixSdkActivityComponent ---- */

#define NETFLIX(name) Java_com_cymeria_netflixsvc_components_NetflixSdkActivityComponent_Native_1##name

JNIEXPORT void JNICALL NETFLIX(OnRequestPlayerAccessComplete)(JNIEnv *env, jobject self, jlong handle, jint errorCode, jstring playerId, jstring locale)
{
	const char *p = chars(env, playerId), *l = chars(env, locale);
	record("Native_OnRequestPlayerAccessComplete(%lld, %d, %s, %s)", (long long)handle, errorCode, p ? p : "null", l ? l : "null");
	done(env, playerId, p);
	done(env, locale, l);
}

JNIEXPORT void JNICALL NETFLIX(OnReadSlotSuccess)(JNIEnv *env, jobject self, jlong handle, jint promiseId, jbyteArray blob)
{
	record("Native_OnReadSlotSuccess(%lld, %d, bytes=%d)", (long long)handle, promiseId, length(env, blob));
}

JNIEXPORT void JNICALL NETFLIX(OnReadSlotConflict)(JNIEnv *env, jobject self, jlong handle, jint promiseId, jbyteArray local, jbyteArray remote)
{
	record("Native_OnReadSlotConflict(%lld, %d, local=%d, remote=%d)", (long long)handle, promiseId, length(env, local), length(env, remote));
}

JNIEXPORT void JNICALL NETFLIX(OnReadSlotError)(JNIEnv *env, jobject self, jlong handle, jint promiseId, jint errorCode)
{
	record("Native_OnReadSlotError(%lld, %d, %d)", (long long)handle, promiseId, errorCode);
}

JNIEXPORT void JNICALL NETFLIX(OnSaveSlotSuccess)(JNIEnv *env, jobject self, jlong handle, jint promiseId)
{
	record("Native_OnSaveSlotSuccess(%lld, %d)", (long long)handle, promiseId);
}

JNIEXPORT void JNICALL NETFLIX(OnSaveSlotConflict)(JNIEnv *env, jobject self, jlong handle, jint promiseId, jbyteArray local, jbyteArray remote)
{
	record("Native_OnSaveSlotConflict(%lld, %d, local=%d, remote=%d)", (long long)handle, promiseId, length(env, local), length(env, remote));
}

JNIEXPORT void JNICALL NETFLIX(OnSaveSlotError)(JNIEnv *env, jobject self, jlong handle, jint promiseId, jint errorCode)
{
	record("Native_OnSaveSlotError(%lld, %d, %d)", (long long)handle, promiseId, errorCode);
}

JNIEXPORT void JNICALL NETFLIX(OnDeleteSlotSuccess)(JNIEnv *env, jobject self, jlong handle, jint promiseId)
{
	record("Native_OnDeleteSlotSuccess(%lld, %d)", (long long)handle, promiseId);
}

JNIEXPORT void JNICALL NETFLIX(OnDeleteSlotConflict)(JNIEnv *env, jobject self, jlong handle, jint promiseId, jbyteArray local, jbyteArray remote)
{
	record("Native_OnDeleteSlotConflict(%lld, %d, local=%d, remote=%d)", (long long)handle, promiseId, length(env, local), length(env, remote));
}

JNIEXPORT void JNICALL NETFLIX(OnDeleteSlotError)(JNIEnv *env, jobject self, jlong handle, jint promiseId, jint errorCode)
{
	record("Native_OnDeleteSlotError(%lld, %d, %d)", (long long)handle, promiseId, errorCode);
}

JNIEXPORT void JNICALL NETFLIX(OnGetSlotIds)(JNIEnv *env, jobject self, jlong handle, jint errorCode, jobjectArray slotIds)
{
	char ids[512] = "";
	for (jint i = 0; slotIds && i < (*env)->GetArrayLength(env, slotIds); i++) {
		jstring id = (jstring)(*env)->GetObjectArrayElement(env, slotIds, i);
		const char *c = chars(env, id);
		snprintf(ids + strlen(ids), sizeof(ids) - strlen(ids), "%s%s", i ? "," : "", c ? c : "null");
		done(env, id, c);
	}
	record("Native_OnGetSlotIds(%lld, %d, %s)", (long long)handle, errorCode, slotIds ? ids : "null");
}

JNIEXPORT void JNICALL NETFLIX(OnResolveConflict)(JNIEnv *env, jobject self, jlong handle, jint promiseId, jint errorCode)
{
	record("Native_OnResolveConflict(%lld, %d, %d)", (long long)handle, promiseId, errorCode);
}

JNIEXPORT void JNICALL NETFLIX(OnNetflixUIVisible)(JNIEnv *env, jobject self, jlong handle, jboolean visible)
{
	record("Native_OnNetflixUIVisible(%lld, %s)", (long long)handle, visible ? "true" : "false");
}

JNIEXPORT void JNICALL NETFLIX(OnUserLoggedOut)(JNIEnv *env, jobject self, jlong handle)
{
	record("Native_OnUserLoggedOut(%lld)", (long long)handle);
}

JNIEXPORT void JNICALL NETFLIX(OnSdkVersion)(JNIEnv *env, jobject self, jlong handle, jstring version)
{
	const char *c = chars(env, version);
	record("Native_OnSdkVersion(%lld, %s)", (long long)handle, c ? c : "null");
	done(env, version, c);
}
