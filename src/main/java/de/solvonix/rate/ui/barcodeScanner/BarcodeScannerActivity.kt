/*
 * Scans QR codes with the camera, pulls a numeric study id out of the decoded text, stores it as
 * dynamicLinkId in the app preferences and closes the screen. The camera runs only after
 * startScanning, which the permission result calls once the camera is granted; onPause stops it
 * again. checkCameraPermission asks for the camera with request code 101, and
 * onRequestPermissionsResult then either starts scanning or shows a dialog that is not cancelable.
 * Closing always goes through the presenter's view, which lands in dismiss and finishes the
 * activity.
 */
package de.solvonix.rate.ui.barcodeScanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.base.ErrorHandler
import app.base.PresenterActivity
import app.permission.FinishActivityAction
import app.permission.OpenAppSettingsAction
import app.rate.study.PreferencesRepositoryImpl
import com.afollestad.materialdialogs.MaterialDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.AppErrors
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.koin.android.ext.android.inject

class BarcodeScannerActivity : PresenterActivity<BarcodeScannerPresenter>(), ZXingScannerView.ResultHandler, BarcodeScannerView {

    private val scannerPresenter: BarcodeScannerPresenter by inject()

    override fun getPresenter() = scannerPresenter

    /**
     * Created in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var scannerView: ZXingScannerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scannerView = ZXingScannerView(this)
        setContentView(scannerView)

        // Limits decoding to QR codes, so other barcode types never reach handleResult.
        scannerView.setFormats(listOf(BarcodeFormat.QR_CODE))

        supportActionBar?.run {
            title = getString(R.string.questionnaire_get_study_by_qr_code_toolbar)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }
    }

    /**
     * Called by the scanner after each decode. A null text resumes the preview to scan again, but
     * any non-null text ends scanning, because neither the success path nor the error path resumes
     * the camera.
     */
    override fun handleResult(rawResult: Result?) {
        if (rawResult?.text != null) {
            try {
                val res = rawResult.text

                // The study id is the value following "id=" up to the next "&"
                val queryVals: Array<String> = res.split("id=".toRegex()).toTypedArray()

                // Example: "…?id=42&x=1" splits into ["…?", "42&x=1"], so index 1 is "42&x=1",
                // which is cut at "&" to "42". Text without "id=" has no index 1 and throws into
                // the catch.
                var id = queryVals[1]
                val sub = id.indexOf("&")
                if (sub != -1) id = id.substring(0, sub)
                (scannerPresenter.preferences as PreferencesRepositoryImpl).appPreferences.dynamicLinkId = id.toInt()
                scannerPresenter.view.dismiss()

            } catch (e: Exception) {
                // Any exception while parsing or storing shows the invalid study id error instead
                // of closing.
                ErrorHandler.showError(this, AppErrors.InvalidStudyID(), true)
            }
            return
        }
        scannerView.resumeCameraPreview(this)
    }

    override fun dismiss() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                scannerPresenter.view.dismiss()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Releases the camera when leaving the foreground; it starts again only through
     * startScanning.
     */
    override fun onPause() {
        scannerView.stopCamera()
        super.onPause()
    }

    override fun startScanning() {
        scannerView.setResultHandler(this)
        scannerView.startCamera()
    }

    /**
     * Returns true only when the camera permission is already held. Otherwise it requests the
     * permission with code 101 and returns false, and the answer arrives in
     * onRequestPermissionsResult.
     */
    override fun checkCameraPermission(): Boolean {
        val host: Any = this
        val context: Context? = if (host is Fragment) host.context else this
        var result = false
        if (context != null) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                val permissions = arrayOf(Manifest.permission.CAMERA)
                if (host is Fragment) {
                    host.requestPermissions(permissions, 101)
                } else {
                    ActivityCompat.requestPermissions(this, permissions, 101)
                }
            } else {
                result = true
            }
        }

        return result
    }

    override fun showPermissionDeniedDialog(enabled: Boolean) {
        // Skips the dialog when the activity is finishing or destroyed, since its window can no
        // longer show one.
        if (!isFinishing && !isDestroyed) {
            val dialog = MaterialDialog(this)
            dialog.title(R.string.permission_denied_title)
            dialog.message(R.string.permission_denied_msg)
            dialog.positiveButton(R.string.permission_denied_settings_button, click = OpenAppSettingsAction(this, enabled))
            dialog.negativeButton(R.string.questions_exit_dialog_negative_btn, click = FinishActivityAction(this, enabled))
            // The dialog can't be cancelled, so the user must choose between opening the settings
            // and finishing the activity.
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Matches the request code sent by checkCameraPermission.
            101 -> {
                // An empty grantResults (an interrupted request) does not start scanning.
                val view = scannerPresenter.view
                // Start scanning only if no requested permission was denied
                if (grantResults.isNotEmpty() && grantResults.indexOfFirst { it != PackageManager.PERMISSION_GRANTED } == -1) {
                    view.startScanning()
                } else {
                    view.showPermissionDeniedDialog(true)
                }
            }
        }
    }
}
