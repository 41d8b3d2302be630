/*
 * Inflates the devices dialog layout, whose root is a RelativeLayout, and collects ten child views
 * into final fields. inflate creates the tree and calls bind. bind finds each child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so no binding
 * is ever built with a missing view. There is no one-argument inflate here, so callers always
 * state a parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binding class for the layout file {@code raw_dialog_devices.xml}.
 */
public final class DeviceDialogBinding {
	/** The root view that this binding wraps. */
	@NonNull
	public final RelativeLayout root;

	/** The view for {@code btnClose}. */
	@NonNull
	public final ImageButton btnClose;

	/** The view for {@code btnFollow}. */
	@NonNull
	public final Button btnFollow;

	/** The view for {@code btnViewProfile}. */
	@NonNull
	public final Button btnViewProfile;

	/** The view for {@code layBadgeDetail}. */
	@NonNull
	public final RelativeLayout layBadgeDetail;

	/** The view for {@code layBottom}. */
	@NonNull
	public final LinearLayout layBottom;

	/** The view for {@code layContent}. */
	@NonNull
	public final LinearLayout layContent;

	/** The view for {@code progressBar}. */
	@NonNull
	public final ProgressBar progressBar;

	/** The view for {@code rvDevices}. */
	@NonNull
	public final RecyclerView rvDevices;

	/** The view for {@code tvInfo}. */
	@NonNull
	public final TextView tvInfo;

	/** The view for {@code tvTitle}. */
	@NonNull
	public final TextView tvTitle;

	/**
	 * Keeps the references without checks. bind is the path that ensures they are non-null and
	 * come from one tree.
	 */
	public DeviceDialogBinding(@NonNull RelativeLayout root, @NonNull ImageButton btnClose,
	                           @NonNull Button btnFollow, @NonNull Button btnViewProfile,
	                           @NonNull RelativeLayout layBadgeDetail, @NonNull LinearLayout layBottom,
	                           @NonNull LinearLayout layContent, @NonNull ProgressBar progressBar,
	                           @NonNull RecyclerView rvDevices, @NonNull TextView tvInfo,
	                           @NonNull TextView tvTitle) {
		this.root = root;
		this.btnClose = btnClose;
		this.btnFollow = btnFollow;
		this.btnViewProfile = btnViewProfile;
		this.layBadgeDetail = layBadgeDetail;
		this.layBottom = layBottom;
		this.layContent = layContent;
		this.progressBar = progressBar;
		this.rvDevices = rvDevices;
		this.tvInfo = tvInfo;
		this.tvTitle = tvTitle;
	}

	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}

	@NonNull
	public static DeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
	                                          @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with false lets parent shape the root's layout params, while the call
		// still returns the dialog's own root that bind needs. The explicit addView below does the
		// attaching.
		View root = inflater.inflate(R.layout.raw_dialog_devices, parent, false);
		if (attachToParent) {
			// A true attachToParent needs a non-null parent; otherwise this line throws a
			// NullPointerException.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DeviceDialogBinding bind(@NonNull View rootView) {
		int id;
		// Each failed lookup breaks to the code after this block with id set to the view that was
		// missing, so the exception names exactly that view.
		missingId: {
			id = R.id.btnClose;
			ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
			if (btnClose == null) {
				break missingId;
			}

			id = R.id.btnFollow;
			Button btnFollow = ViewBindings.findChildViewById(rootView, id);
			if (btnFollow == null) {
				break missingId;
			}

			id = R.id.btnViewProfile;
			Button btnViewProfile = ViewBindings.findChildViewById(rootView, id);
			if (btnViewProfile == null) {
				break missingId;
			}

			id = R.id.layBadgeDetail;
			RelativeLayout layBadgeDetail = ViewBindings.findChildViewById(rootView, id);
			if (layBadgeDetail == null) {
				break missingId;
			}

			id = R.id.layBottom;
			LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
			if (layBottom == null) {
				break missingId;
			}

			id = R.id.layContent;
			LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
			if (layContent == null) {
				break missingId;
			}

			// This id constant comes from a library's R class rather than the app's R. The lookup
			// still only matches this int against the ids in the tree, so the layout's progress
			// bar must carry this same id value.
			id = com.razorpay.R.id.progressBar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.rvDevices;
			RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
			if (rvDevices == null) {
				break missingId;
			}

			id = R.id.tvInfo;
			TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
			if (tvInfo == null) {
				break missingId;
			}

			id = R.id.tvTitle;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			// rootView is cast to RelativeLayout without a check, so binding a view whose root has
			// another type fails with a ClassCastException.
			return new DeviceDialogBinding((RelativeLayout) rootView, btnClose, btnFollow,
					btnViewProfile, layBadgeDetail, layBottom, layContent, progressBar, rvDevices, tvInfo,
					tvTitle);
		}
		// For example, if btnClose through layContent were found but the progress bar was not, id
		// still holds the progress bar's id and the message ends with its resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
