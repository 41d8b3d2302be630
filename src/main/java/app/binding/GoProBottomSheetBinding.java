/*
 * Inflates a bottom sheet layout and binds its RelativeLayout root plus three children, a button,
 * a divider image and a description text, into final fields. inflate builds the tree and passes it
 * to bind. bind returns a binding only when all three ids are found and otherwise throws a
 * NullPointerException naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binding class for the layout file {@code go_pro_bottom_sheet_dialog.xml}.
 */
public final class GoProBottomSheetBinding {
	/** The root view that this binding wraps. */
	@NonNull
	public final RelativeLayout root;

	/** The view for {@code btnBecomePro}. */
	@NonNull
	public final Button btnBecomePro;

	/** The view for {@code imgDivider}. */
	@NonNull
	public final ImageView imgDivider;

	/** The view for {@code tvDescription}. */
	@NonNull
	public final TextView tvDescription;

	public GoProBottomSheetBinding(@NonNull RelativeLayout root, @NonNull Button btnBecomePro,
	                               @NonNull ImageView imgDivider, @NonNull TextView tvDescription) {
		this.root = root;
		this.btnBecomePro = btnBecomePro;
		this.imgDivider = imgDivider;
		this.tvDescription = tvDescription;
	}

	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}

	@NonNull
	public static GoProBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
	                                              @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating against parent without attaching keeps the returned view as the sheet's own
		// root, and addView attaches it only when asked. A true flag with a null parent throws a
		// NullPointerException.
		View root = inflater.inflate(R.layout.go_pro_bottom_sheet_dialog, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static GoProBottomSheetBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run in the order btnBecomePro, imgDivider, tvDescription. If both the divider
		// and the description are missing, only imgDivider is named, because the first break ends
		// the search.
		missingId: {
			id = R.id.btnBecomePro;
			Button btnBecomePro = ViewBindings.findChildViewById(rootView, id);
			if (btnBecomePro == null) {
				break missingId;
			}

			id = R.id.imgDivider;
			ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
			if (imgDivider == null) {
				break missingId;
			}

			id = R.id.tvDescription;
			TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
			if (tvDescription == null) {
				break missingId;
			}

			// The unchecked cast means bind accepts only a RelativeLayout root; any other root
			// type throws a ClassCastException.
			return new GoProBottomSheetBinding((RelativeLayout) rootView, btnBecomePro, imgDivider,
					tvDescription);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
