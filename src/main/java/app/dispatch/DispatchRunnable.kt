/*
 * Bundles many small, unrelated jobs into one Runnable. The constructor stores a numeric kind and
 * two untyped slots. run() switches on kind, casts target and argument to the types that branch
 * expects, and performs one action. A kind paired with the wrong object types fails only when
 * run() executes, with a ClassCastException. Several branches move a computed value or exception
 * into a future, task completion source or Flutter reply. The face-capture branches chain: kind 19
 * decodes an image and posts a kind 20 instance to the activity's main handler, which delivers the
 * result.
 */
package app.dispatch

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.profileinstaller.ProfileInstallerInitializer

import com.IxleVio.Attendance.R
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.common.internal.y_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.ralnevio.facesdk.FaceCaptureActivity
import com.ralnevio.facesdk.LivenessCaptureActivity
import com.ralnevio.facesdk.view.NotificationTextView

import app.model.ChannelHelper
import app.model.IntentReceiver

import client.ApiClient
import apps.AppRegistry
import components.LazyProvider
import components.LazySetHolder
import faceresult.FaceResultBitmap
import core.ScopedRunnable
import app.core.CallbackDispatcher
import events.ResultEvent
import events.ResultListener
import executors.TaskSource
import executors.ThreadConfig
import exif.ExifReader
import app.liveness2.LivenessController
import app.liveness2.OperationResult
import app.liveness2.ResultCallback
import faceapi.RetryHintSwitch
import callbacks.DetectionSink
import vision.DetectionBatch
import app.capture.QualityReason
import app.capture.ResultStatus
import app.capture.SdkError
import app.capture.SessionState
import face.errors.CaptureException
import results.DetectResult
import app.liveness.AppServices
import app.liveness.ui.DefaultUiFragment
import imagecompress.ImageCompressCall
import imageencoder.ImageEncoder
import imageformat.ImageFormatRegistry
import imagelog.DebugFlags
import logging.AppLogger
import profile.AsyncHandlerFactory
import profile.DelayedProfileInstall
import providers.Provider
import strictmode.StrictModeViolation
import tasks.SectorInfo
import windowbridge.WindowLayoutHost
import windowlayout.LayoutInfo
import app.support.CallableTask
import app.support.DetectRequest

import io.flutter.plugin.common.MethodChannel

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Random
import java.util.concurrent.Callable

/**
 * Runnable that performs one of several small tasks, selected by [kind].
 */
class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * Each branch reads target and argument only through its own casts. Casts to nullable types
     * let null through, while casts to non-null types throw on null.
     */
    override fun run() {
        // Kinds not matched by any listed branch, negative values included, fall through to the
        // else branch at the end.
        when (kind) {
            0 -> {
                val dispatcher = target as ActivityHost
                val callback = argument as BackDispatcher
                dispatcher.addObserverForBackInvoker(callback)
            }
            1 -> {
                val holder = target as ScopedRunnable
                val task = argument as Runnable
                // The finally block releases the holder whether or not the task throws, and any
                // exception from the task still propagates out of run().
                try {
                    task.run()
                }
                finally {
                    holder.release()
                }
            }
            2 -> {
                val view = target as y_2
                val value = argument as Typeface?
                view.onFontRetrieved(value)
            }
            3 -> {
                val queue: SpecialEffectsController = target as DefaultSpecialEffectsController
                val value = argument as SpecialEffectsController.Operation
                queue.a(value)
            }
            4 -> {
                val controller = target as DefaultSpecialEffectsController.TransitionEffect
                val container = argument as ViewGroup
                // The list cast is unchecked. Each operation whose fragment currently has a view
                // gets its final state applied to that view within the container, and fragments
                // without a view are skipped.
                for (queue in controller.transitionInfos as List<DefaultSpecialEffectsController.TransitionInfo>) {
                    val operation = queue.operation
                    val view = operation.fragment.view
                    if (view != null) {
                        operation.finalState.applyState(view, container)
                    }
                }
            }
            6 -> {
                val str = target as String?
                val throwable = argument as StrictModeViolation
                // The violation is logged and then rethrown, so it propagates out of run() rather
                // than being swallowed.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $str", throwable)
                throw throwable
            }
            7 -> {
                val receiver = target as ProfileInstallerInitializer
                val context = argument as Context?
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlerFactory.create(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999. Adding 5000 gives a delay
                // between 5000 and 5999 ms; for example, a draw of 437 posts after 5437 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(DelayedProfileInstall(context, 0), (delay + 5000).toLong())
            }
            8 -> {
                val mgr = target as WindowLayoutHost
                val value = argument as LayoutInfo
                mgr.consumer.accept(value)
            }
            9 -> {
                val ref = target as ImageCompressCall
                val context = argument as Context?
                val args = ref.call.arguments as List<Any>
                val byteArr = args[0] as ByteArray
                var width = args[1] as Int
                var height = args[2] as Int
                val quality = args[3] as Int
                var rotate = args[4] as Int
                val keepExif = args[5] as Boolean
                val format = args[6] as Int
                val inAutoScale = args[7] as Boolean
                val maxDimension = args[8] as Int
                var exifRotate = 0
                // Orientation is read only when keepExif is set. A read failure is ignored and
                // leaves exifRotate at 0, so the image is treated as unrotated.
                if (keepExif) {
                    try {
                        exifRotate = ExifReader(ByteArrayInputStream(byteArr)).readOrientation()
                    } catch (ignored: Exception) {
                    }
                }

                // A quarter-turn orientation swaps the target dimensions. The also-expression
                // yields the old height, sets height to width, then assigns the old height to
                // width; for example, 800x600 with orientation 90 becomes width 600, height 800.
                if (exifRotate == 90 || exifRotate == 270) {
                    width = height.also { height = width }
                }

                // An unregistered format code yields null, and the caller is answered with a null
                // reply instead of bytes.
                val encoder = ImageFormatRegistry.formats.get(format) as ImageEncoder?
                if (encoder == null) {
                    y_2.log("No support format.")
                    ref.reply(null)
                } else {
                    // The caller's rotation and the EXIF rotation are summed without wrapping; for
                    // example, 90 plus 90 gives 180, and 270 plus 270 gives 540.
                    rotate += exifRotate
                    val out = ByteArrayOutputStream()
                    // Any encoder exception produces a null reply, and its stack trace is printed
                    // only when DebugFlags.enabled. The output stream is closed in every case.
                    try {
                        encoder.encode(context, byteArr, out, width, height, quality, rotate, inAutoScale, maxDimension)
                        ref.reply(out.toByteArray())
                    } catch (e: Exception) {
                        if (DebugFlags.enabled) {
                            e.printStackTrace()
                        }
                        ref.reply(null)
                    } finally {
                        out.close()
                    }
                }
            }
            10 -> {
                val callback = target as MethodChannel.Result?
                val result = argument
                // With a null callback the result is dropped and nothing is sent.
                if (callback != null) {
                    callback.success(result)
                }
            }
            11 -> {
                val ref: JobService = target as JobInfoSchedulerService
                val value = argument as JobParameters?
                ref.jobFinished(value, false)
            }
            12 -> {
                val view = target as LazyProvider
                val value = argument as Provider?
                val str = LazyProvider.UNSET
                // The identity comparison against the UNSET sentinel allows exactly one successful
                // provide; any later call throws before the lock is taken.
                if (view.delegate !== str) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The delegate swap and the clearing of the pending handler happen under the same
                // lock on the holder; then the handler that waited gets the provider.
                synchronized(view) {
                    val handler = view.pendingHandler
                    view.pendingHandler = null
                    view.delegate = value
                    handler?.handle(value)
                }
            }
            13 -> {
                // Kind 13 is handled entirely by addToSet.
                addToSet()
            }
            14 -> {
                // The listener is taken from the entry's key, and the event is passed to it as is,
                // null included.
                val set = target as MutableMap.MutableEntry<*, *>
                val value = argument as ResultEvent?
                (set.key as ResultListener).onResult(value)
            }
            15 -> {
                val config = target as ThreadConfig
                val task = argument as Runnable
                // The priority and StrictMode policy are applied to the current thread before the
                // task runs. Neither is restored afterward, so both remain on the thread after
                // run() returns.
                android.os.Process.setThreadPriority(config.threadPriority)
                val policy = config.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                task.run()
            }
            16 -> {
                val job = target as Callable<*>
                val info = argument as SectorInfo
                // The callable's return value completes the future; any Exception it throws
                // completes it exceptionally instead. Throwables that are not Exceptions propagate
                // out of run().
                try {
                    val result = job.call()
                    val vu = info.future as TaskSource
                    vu.setResult(result)
                } catch (ex: Exception) {
                    val vu = info.future as TaskSource
                    vu.setException(ex)
                }
            }
            17 -> {
                val receiver = target as IntentReceiver
                val value = argument as Intent?
                receiver.onReceive(value)
            }
            18 -> {
                val call = target as CallableTask
                val completion = argument as TaskCompletionSource<Any?>
                try {
                    // Works like kind 16, but completes a TaskCompletionSource. Only Exceptions
                    // are routed to setException.
                    completion.setResult(call.call())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            19 -> {
                val activity = target as FaceCaptureActivity
                val result = argument as String
                // Base64.decode throws IllegalArgumentException on malformed input.
                // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable
                // image, so FaceResultBitmap may wrap null.
                val bitmap = Base64.decode(result, Base64.NO_PADDING or Base64.NO_WRAP).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                val faceResult = FaceResultBitmap(bitmap)
                // Delivery is posted to the activity's main handler, so kind 20 runs on that
                // handler's thread, not on the thread that decoded.
                activity.mainHandler.post(DispatchRunnable(20, activity, faceResult))
            }
            20 -> {
                val activity = target as FaceCaptureActivity
                val result = argument as FaceResultBitmap?
                AppLogger.info("Notify client with face results")

                // The holder carries the face result into notifyClientAndFinish, which both
                // notifies the client and finishes the activity.
                val intent = ChannelHelper(0)
                intent.faceResult = result
                activity.notifyClientAndFinish(intent)
            }
            21 -> {
                val activity = target as LivenessCaptureActivity
                val result = argument as FaceResultBitmap?
                activity.unregisterListeners()
                val config = AppServices.getInstance()
                val callback = config.resultCallback
                if (callback != null) {
                    callback.onCompleted(result)
                }
                config.resultCallback = null
                config.notificationCallback = null
                config.active = false
                config.sessionData = null
                activity.finish()
            }
            22 -> {
                val controller = target as LivenessController
                val res = argument as DetectRequest?
                val callback = controller.livenessDetector
                if (callback != null) {
                    LivenessCaptureActivity.handleSessionResponse(callback.activity, res)
                }
            }
            23 -> {
                // A null listener skips delivery.
                val listener = target as ResultCallback?
                val result = argument as OperationResult?
                listener?.onResult(result)
            }
            24 -> {
                // The payload is cast to DetectionSink only when the dispatcher is non-null;
                // otherwise the batch is discarded.
                val listener = target as CallbackDispatcher?
                val data = argument as DetectionBatch?
                if (listener != null) {
                    (listener.payload as DetectionSink).sendBatchResult(data)
                }
            }
            25 -> {
                // Same pattern as kind 24, but the single detection result goes to
                // sendDetectionReport.
                val controller = target as CallbackDispatcher?
                val result = argument as DetectResult?
                if (controller != null) {
                    (controller.payload as DetectionSink).sendDetectionReport(result)
                }
            }
            26 -> {
                val controller = target as LivenessController
                val ctx = argument as ApiClient?
                val callback = controller.faceDetector
                // A missing face detector logs and returns before isProcessing is touched, so that
                // flag keeps its previous value.
                if (callback == null) {
                    AppLogger.error("Cannot return livenessApiCallback to null")
                    return
                }
                val activity = callback.activity
                // isProcessing is cleared before the isLivenessStarted check, so it is reset even
                // when this result is ignored.
                activity.isProcessing = false
                if (!activity.isLivenessStarted) {
                    return
                }

                // The first time a key is seen it is stored in viewCache. A later result with the
                // same key instead passes its stored value to uploadLivenessVideo.
                val key = (ctx!!.response as FaceResultBitmap).c as String
                val str = activity.viewCache.get(key) as String?
                if (str != null) {
                    activity.uploadLivenessVideo(activity.sessionMode, str)
                } else {
                    activity.viewCache.put(key, key)
                }
                // The viewCache step above runs even for an activity that has already finished;
                // only the work below is skipped.
                if (activity.isFinished) {
                    AppLogger.info("Activity has already finished")
                    return
                }

                val response = ctx.response as FaceResultBitmap
                // The response is stored before either outcome, because both finishWithResult and
                // notifyClient read it from there.
                activity.pendingResult = response
                // a passed result, or a failed API call or missing licence, is returned without a retry
                var finishNow = true
                // For example, a non-PASSED result whose exception code is NO_LICENSE keeps
                // finishNow true and ends the activity. A non-PASSED result with any other code,
                // or with no exception at all, goes on to the retry path.
                if ((response.e as ResultStatus) != ResultStatus.PASSED) {
                    val captureException = response.f as CaptureException?
                    if (captureException != null) {
                        val code = captureException.captureError
                        if (code != SdkError.API_CALL_FAILED && code != SdkError.NO_LICENSE) {
                            finishNow = false
                        }
                    } else {
                        finishNow = false
                    }
                }

                // If the result is final or activity.canRetry() returns false, the stored response
                // goes to finishWithResult and no retry screen is built.
                if (finishNow || !activity.canRetry()) {
                    activity.finishWithResult(activity.pendingResult)
                    return
                }

                // hints stays null when there is no capture exception, no cause, or a table value
                // outside 1 to 19. In that case applyColors receives null.
                var hints: IntArray? = null
                val captureException = (ctx.response as FaceResultBitmap).f as CaptureException?
                if (captureException != null) {
                    val nativeException = captureException.cause
                    if (nativeException != null) {
                        val ne = nativeException.nativeError
                        if (ne != QualityReason.UNDEFINED) {
                            // The native quality reason's ordinal indexes the switch table. Table
                            // values 1 to 2 select the environment hint, 3 to 13 the subject hint,
                            // and 14 to 19 both hints.
                            when (RetryHintSwitch.qualityReasonCases[ne.ordinal]) {
                                1, 2 ->
                                    hints = intArrayOf(R.string.livenessRetry_text_environment)

                                in 3..13 ->
                                    hints = intArrayOf(R.string.livenessRetry_text_subject)

                                in 14..19 ->
                                    hints = intArrayOf(
                                        R.string.livenessRetry_text_environment,
                                        R.string.livenessRetry_text_subject
                                    )

                                else -> {
                                }
                            }
                        } else {
                            // An UNDEFINED reason gets both hints, the same as table values 14 to
                            // 19.
                            hints = intArrayOf(
                                R.string.livenessRetry_text_environment,
                                R.string.livenessRetry_text_subject
                            )
                        }
                    }
                }

                // isFinished is checked again before any view is touched, so a finished activity gets no
                // retry UI.
                if (activity.isFinished) {
                    AppLogger.info("Skip show liveness results when activity has finished")
                } else {
                    // The client is told the session FAILED using the stored result.
                    // isLivenessStarted is then cleared, so any further result returns early at
                    // the start check until liveness is started again.
                    LivenessCaptureActivity.notifyClient(SessionState.FAILED, activity.pendingResult)
                    activity.isLivenessStarted = false
                    val uiFragment = activity.customUiFragment
                    uiFragment.applyColors(hints)
                    // The retry screen is shown by hiding the primary view, camera frame and UI
                    // frame, and showing the secondary view and the custom layout.
                    uiFragment.primaryView.visibility = View.INVISIBLE
                    uiFragment.secondaryView.visibility = View.VISIBLE
                    activity.viewBinding.cameraFrameLayout.visibility = View.INVISIBLE
                    activity.viewBinding.uiFrameLayout.visibility = View.INVISIBLE
                    activity.viewBinding.uiCustomLayout.visibility = View.VISIBLE
                }
            }
            27 -> {
                val fragment = target as DefaultUiFragment
                val value = argument as Drawable?
                fragment.notificationTextView.background = value
            }
            28 -> {
                val view = target as NotificationTextView
                val value = argument as String?
                view.text = value
                // The text is set before the view becomes visible, so it never appears showing
                // stale text.
                view.visibility = View.VISIBLE
            }
            else -> {
                // The registry entry is looked up by the name in target. An IllegalStateException
                // from initialize() is ignored and the task still completes with null. Any other
                // exception, including one from getInstance, completes the task exceptionally.
                val str = target as String?
                val task = argument as TaskCompletionSource<Any?>
                try {
                    val ktx = AppRegistry.getInstance(str)
                    try {
                        ktx.initialize()
                    } catch (expected: IllegalStateException) {
                    }
                    task.setResult(null)
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
        }
    }

    /**
     * Runs under the holder's lock. While values is null, the provider itself is recorded in
     * providers. Once values exists, the provider is resolved immediately through get() and the
     * resulting value is added; here a null provider throws at the non-null assertion.
     */
    private fun addToSet() {
        val holder = target as LazySetHolder
        val provider = argument as Provider?
        var element: Any? = provider
        synchronized(holder) {
            val mutableSet: MutableSet<Any?>
            if (holder.values == null) {
                mutableSet = holder.providers as MutableSet<Any?>
            } else {
                mutableSet = holder.values as MutableSet<Any?>
                element = provider!!.get()
            }
            mutableSet.add(element)
        }
    }
}
