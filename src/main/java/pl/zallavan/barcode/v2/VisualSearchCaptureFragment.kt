/*
 * Shows a back-camera preview and, when the capture button is tapped, saves one JPEG into the
 * cache directory. It then finishes the host activity with the visual capture code and the file
 * Uri under "CaptureBitmapResult". onViewCreated starts the camera, which asynchronously binds a
 * Preview and an ImageCapture to the view lifecycle. takePhoto needs that ImageCapture, or else
 * the object in CaptureDevice.standIn, to produce the picture. The capturing flag is shared by the
 * click handler, the bind failure path and the error callback, so one capture runs at a time.
 */
package pl.zallavan.barcode.v2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import app.capture.BaseFragment
import app.capture.CaptureDevice
import app.capture.toZallavanActivity
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import pl.zallavan.scanner.R

internal class VisualSearchCaptureFragment : BaseFragment() {
  override fun getFragmentName(): String = "VISUAL"

  private lateinit var previewView: PreviewView
  private lateinit var captureButton: View
  /**
   * Null until bindCameraUseCases succeeds, and set back to null if binding throws; takePhoto
   * checks it to choose between CameraX and CaptureDevice.standIn.
   */
  private var imageCapture: ImageCapture? = null

  // Set while a capture is in progress so that repeated clicks are ignored.
  @Volatile
  private var capturing = false

  /**
   * The flag is set before takePhoto, so a second tap during the save returns at once; it is
   * cleared again in onError and in the bind failure path.
   */
  private fun onCaptureClicked(view: View) {
    if (capturing) return
    capturing = true
    takePhoto()
  }

  private fun startCamera() {
    // The device boundary: while a stand-in stands for the camera there is none to bind.
    if (CaptureDevice.standIn != null) return
    val context = requireContext()
    // getInstance returns a future, and the listener runs on the main thread once the provider is
    // ready, because CameraX binding and previewView access belong there.
    val providerFuture = ProcessCameraProvider.getInstance(context)
    providerFuture.addListener(
      { bindCameraUseCases(providerFuture) },
      ContextCompat.getMainExecutor(requireContext())
    )
  }

  private fun bindCameraUseCases(providerFuture: ListenableFuture<ProcessCameraProvider>) {
    // get() returns without waiting here, since the listener fires only after the future has
    // completed.
    val provider = providerFuture.get()
    val preview = Preview.Builder()
      .build()
      .also { it.setSurfaceProvider(previewView.surfaceProvider) }
    // CameraX takes JPEG quality on a 1 to 100 scale, so 30 gives smaller files than the default
    // at the cost of detail.
    imageCapture = ImageCapture.Builder()
      .setJpegQuality(30)
      .build()
    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    try {
      // unbindAll drops any earlier binding before the back camera is bound to viewLifecycleOwner,
      // which ties the camera to the fragment's view rather than to the fragment.
      provider.unbindAll()
      provider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, imageCapture)
    } catch (e: Exception) {
      // Any binding failure turns capture off by nulling imageCapture, and a toast is shown only
      // when the host is a ZallavanCaptureV2Activity.
      capturing = false
      imageCapture = null
      (activity as? ZallavanCaptureV2Activity)?.showToast(R.string.feature_not_available_now)
    }
  }

  private fun takePhoto() {
    val standIn = CaptureDevice.standIn
    // Until the camera is bound this is null and no picture is taken (unless a stand-in takes it).
    val resultingImageCapture = imageCapture ?: if (standIn == null) return else null

    // The file is named by System.currentTimeMillis() and placed in the app's cache directory,
    // which needs no storage permission.
    val file = File(requireContext().cacheDir, "${System.currentTimeMillis()}.jpg")
    val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file).build()
    val callback = object : ImageCapture.OnImageSavedCallback {
      // The result carries the Uri of the file created above, not output.savedUri, together with
      // the visual capture code, and ends the flow through finishWithResult.
      override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val capturedImageFile = Uri.fromFile(file)
        toZallavanActivity().finishWithResult(
          CaptureType.VisualCaptureType.getCode(),
          Intent().putExtra("CaptureBitmapResult", capturedImageFile),
        )
      }

      override fun onError(exception: ImageCaptureException) {
        // Clearing the flag lets the user tap again after a failed save.
        capturing = false
      }
    }
    // The device boundary (CaptureDevice): without a camera the stand-in writes its picture where
    // the camera would, and the capture goes on as after a real shot.
    if (resultingImageCapture == null) {
      // Only a true return from takePicture counts as success; false or a null standIn both reach
      // onError with ERROR_CAPTURE_FAILED, which resets the flag.
      if (standIn?.takePicture(file) == true) {
        callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file)))
      } else {
        callback.onError(ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "No picture", null))
      }
      // After this return, resultingImageCapture is smart-cast to non-null for the CameraX call
      // below.
      return
    }
    // Take picture.
    resultingImageCapture.takePicture(
      outputFileOptions,
      ContextCompat.getMainExecutor(requireContext()),
      callback,
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // attachToRoot is false because the fragment manager adds the returned view to container
    // itself.
    val layout = inflater.inflate(R.layout.zallavan_capture_visual_fragment, container, false)
    previewView = layout.findViewById(R.id.visual_search_camera)
    captureButton = layout.findViewById(R.id.visual_search_capture)
    return layout
  }

  override fun onStart() {
    super.onStart()
    // analyticsTracker may be null, and then nothing is reported.
    toZallavanActivity().analyticsTracker?.notifyStarted()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The camera starts here because bindCameraUseCases needs previewView and viewLifecycleOwner,
    // and both exist once the view is created.
    startCamera()
    captureButton.setOnClickListener { onCaptureClicked(it) }
  }

  companion object Factory {
    fun create(): VisualSearchCaptureFragment {
      return VisualSearchCaptureFragment()
    }
  }
}
