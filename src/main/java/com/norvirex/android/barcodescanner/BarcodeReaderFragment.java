// The app's barcode reader module (com.norvirex.android.barcodescanner), with the members the app uses.
// There is no camera here: the reader shows an empty preview and finds no barcode by itself.
package com.norvirex.android.barcodescanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.barcode.Barcode;
import com.norvirex.android.barcodescanner.camera.CameraSourcePreview;

import java.util.List;

/** The camera reader: reports the barcodes it sees to its listener. */
public class BarcodeReaderFragment extends Fragment {

    public interface BarcodeReaderListener {
        void onBarcodeDetected(Barcode barcode);

        void onBarcodesFound(List<Barcode> barcodes);

        void onScanFailed(String reason);
    }

    private BarcodeReaderListener listener;

    public static BarcodeReaderFragment newInstance(ScanMode scanMode, CameraSourcePreview.ScaleType scaleType, int flags) {
        return new BarcodeReaderFragment();
    }

    public void setListener(BarcodeReaderListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
