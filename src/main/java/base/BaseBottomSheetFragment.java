package base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Root of the app's bottom sheet dialogs.
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {
}
