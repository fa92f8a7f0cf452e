/*
 * Runs the front-camera step: it checks that the device has a camera, asks for camera permission,
 * then adds a SurfaceView to the card and shows a live preview scaled to fill it. Control flows
 * from onResume to checkCameraFeature, then requestCameraPermission, then (once granted and laid
 * out) setupPreview and openCamera. After that, surfaceChanged configures and starts the preview.
 * The camera is released on every pause and reopened on resume, while the SurfaceView is kept once
 * it has been added. Failures show dialogs that either retry from the feature check or finish the
 * activity, and a pass goes to the view model shared with the activity.
 */
package com.vallenix.android.module.video.devicetest

import android.hardware.Camera
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider

import com.vallenix.android.common.fragment.FbFragment
import com.vallenix.android.module.video.databinding.DeviceTestCameraFragmentBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.io.IOException

import unnamed.BaseDialog
import unnamed.CameraUtils
import unnamed.ConfirmDialog
import unnamed.DeviceTestViewModel
import unnamed.DialogCallbacks
import unnamed.PermissionRequester

class DeviceTestCameraFragment : FbFragment(), SurfaceHolder.Callback {

    private var camera: Camera? = null
    /**
     * Set by openCamera and read by configureCameraParameters to work out display orientation, so
     * it must match the camera that is open.
     */
    public var cameraId = 0
    /**
     * Set before the request starts, so the resume that follows the system permission dialog does
     * not ask again. Later attempts come only from the error dialog's retry button.
     */
    private var cameraPermissionRequested = false
    private lateinit var deviceTestViewModel: DeviceTestViewModel
    public lateinit var binding: DeviceTestCameraFragmentBinding
    /**
     * Both stay null until setupPreview first runs; onResume uses surfaceView being non-null as
     * the sign that a preview was built.
     */
    private var surfaceHolder: SurfaceHolder? = null
    private var surfaceView: SurfaceView? = null

    /**
     * Nulling the field lets onResume know it must reopen, and makes the surface callbacks skip. A
     * second call, such as onDestroy after onPause, does nothing.
     */
    private fun releaseCamera() {
        if (this.camera != null) {
            this.camera?.stopPreview()
            this.camera?.release()
            this.camera = null
        }
    }

    private fun checkCameraFeature(): Boolean {
        // A true result only means the permission request has started, not that it was granted.
        return if (!requireContext().getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
            showCameraError("当前设备没有相机")
            false
        } else {
            requestCameraPermission()
            true
        }
    }

    private fun requestCameraPermission() {
        this.cameraPermissionRequested = true
        val requester = PermissionRequester.with(this)
        requester.permission("android.permission.CAMERA")
        // On refusal the same failure dialog is shown as for the fail button, with the view
        // model's camera message.
        requester.request { granted ->
            if (granted) {
                // Wait until the card is laid out so the preview can be sized to it
                this.binding.cardView.post { setupPreview() }
            } else {
                showCameraError(this.deviceTestViewModel.cameraTestFailedMsg())
            }
        }
    }

    public override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        this.binding = DeviceTestCameraFragmentBinding.inflate(layoutInflater)
        return this.binding.getRoot()
    }

    public override fun onDestroy() {
        super.onDestroy()
        releaseCamera()
    }

    /**
     * Also runs when the test moves on to the microphone step, which keeps this page but pauses it.
     */
    public override fun onPause() {
        super.onPause()
        releaseCamera()
    }

    public override fun onResume() {
        super.onResume()
        // Reopen the camera released in onPause; the preview restarts from surfaceChanged, or here
        // on a surface that stayed.
        if (this.surfaceView != null && this.camera == null) {
            openCamera()
            // Sizes are passed as zero because surfaceChanged ignores them and reads the card's
            // size itself.
            if (this.surfaceHolder!!.getSurface().isValid()) {
                surfaceChanged(this.surfaceHolder!!, 0, 0, 0)
            }
        }
        // The check starts only on the first resume.
        if (!this.cameraPermissionRequested) {
            checkCameraFeature()
        }
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Uses the activity's store without a factory, so it gets the instance the activity
        // created in onCreate.
        this.deviceTestViewModel = ViewModelProvider(fbActivity).get(DeviceTestViewModel::class.java)
        this.binding.negative.setOnClickListener {
            showCameraError(this.deviceTestViewModel.cameraTestFailedMsg())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        this.binding.positive.setOnClickListener {
            // The pass goes to the view model; the page itself does not switch steps.
            this.deviceTestViewModel.onCameraTestPassed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun openCamera() {
        try {
            this.cameraId = CameraUtils.frontCameraId()
            // Camera.open throws a RuntimeException when the camera cannot be connected, for
            // example when it is in use. camera then stays null, so surfaceChanged starts nothing.
            this.camera = Camera.open(this.cameraId)
        } catch (e: RuntimeException) {
            showPreviewError()
        }

    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Fragment's own holder is checked, and nothing is started when openCamera did not
        // succeed before the surface changed.
        if (this.surfaceHolder!!.getSurface() != null && this.camera != null) {
            try {
                // The preview is stopped first because the preview size cannot change while it
                // runs.
                this.camera!!.stopPreview()
                configureCameraParameters()
                this.camera!!.setPreviewDisplay(surfaceHolder)
                this.camera!!.startPreview()
            } catch (e: IOException) {
                showPreviewError()
            }

        }
    }

    /**
     * Nothing starts here, since surfaceChanged always follows creation and does the setup.
     */
    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {}

    /**
     * Only stops the preview; the camera stays open until the fragment pauses.
     */
    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        if (this.camera != null) {
            this.camera!!.stopPreview()
        }
    }

    private fun configureCameraParameters() {
        // Returns quietly when no camera is open.
        val currentCamera = this.camera ?: return
        val parameters = currentCamera.getParameters()
        val displayOrientation = CameraUtils.displayOrientation(this.surfaceView!!.getDisplay(), this.cameraId)
        currentCamera.setDisplayOrientation(displayOrientation)
        // For example, an orientation of 90 or 270 gives 90 % 180 = 90, so rotated is true, while
        // 0 or 180 gives false. The flag is passed to previewSize and transformMatrix.
        val rotated = displayOrientation % 180 != 0
        val viewSize = Point(this.binding.cardView.getWidth(), this.binding.cardView.getHeight())
        val previewSize = CameraUtils.previewSize(parameters, rotated, viewSize)
        // Scale and offset the surface so the preview fills the card
        val transformMatrix = CameraUtils.transformMatrix(viewSize, previewSize, rotated)
        // In Matrix.getValues, index 0 and 4 hold x and y scale and index 2 and 5 hold x and y
        // translation. Only these parts are applied to the view; rotation comes from
        // setDisplayOrientation.
        val values = FloatArray(9)
        transformMatrix.getValues(values)
        surfaceView!!.setScaleX(values[0])
        surfaceView!!.setScaleY(values[4])
        surfaceView!!.setTranslationX(values[2])
        surfaceView!!.setTranslationY(values[5])
        parameters.setPreviewSize(previewSize.x, previewSize.y)
        // Continuous focus is set only when supported; otherwise the camera keeps its default
        // mode.
        if (parameters.getSupportedFocusModes().contains("continuous-picture")) {
            parameters.setFocusMode("continuous-picture")
        }
        currentCamera.setParameters(parameters)
    }

    /**
     * Shown when there is no camera, when permission is refused and when the user presses fail.
     * Retry restarts from checkCameraFeature, and exit sets result -100 and finishes.
     */
    fun showCameraError(message: String) {
        val builder = ConfirmDialog.Builder(requireActivity())
        builder.setTitle("前置摄像头测试失败")
        builder.setMessage(message)
        builder.setNegativeText("退出测试")
        builder.setPositiveText("重新测试")
        builder.setCancelable(false)
        builder.setDialogManager(dialogManager)
        builder.setListener(object : ConfirmDialog.Callbacks, BaseDialog.DialogListener {
            override fun onNegative() {
                fbActivity.setResult(-100)
                fbActivity.finish()
            }


            override fun onPositive() {
                checkCameraFeature()
            }


            override fun onCancel() {
                DialogCallbacks.onCancel(this)
            }


            override fun onDismiss() {
                DialogCallbacks.onDismiss(this)
            }
        })
        builder.build().show()
    }

    /**
     * Has only one button. It finishes the activity without setting a result here.
     */
    private fun showPreviewError() {
        val builder = ConfirmDialog.Builder(requireActivity())
        builder.setTitle("预览失败")
        builder.setMessage("请检查相机是否被占用后重试")
        builder.setNegativeText(null)
        builder.setPositiveText("退出测试")
        builder.setCancelable(false)
        builder.setDialogManager(dialogManager)
        builder.setListener(object : ConfirmDialog.Callbacks, BaseDialog.DialogListener {
            override fun onPositive() {
                fbActivity.finish()
            }


            override fun onNegative() {
                DialogCallbacks.onNegativeClick(this)
            }


            override fun onCancel() {
                DialogCallbacks.onCancel(this)
            }


            override fun onDismiss() {
                DialogCallbacks.onDismiss(this)
            }
        })
        builder.build().show()
    }

    private fun setupPreview() {
        // On the first call the view is built to match the card in both directions. Adding it
        // creates the surface, and the resulting surfaceChanged starts the preview on the camera
        // opened just below.
        if (this.surfaceView == null) {
            this.surfaceView = SurfaceView(context)
            this.surfaceView!!.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
            this.binding.cardView.addView(this.surfaceView)
            this.surfaceHolder = this.surfaceView!!.getHolder()
            this.surfaceHolder!!.addCallback(this)
            openCamera()
            return
        }
        // On later calls, such as a retry after permission is granted again, the existing preview
        // is only restarted.
        this.camera!!.stopPreview()
        this.camera!!.startPreview()
    }
}
