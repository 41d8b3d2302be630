/*
 * Binds views of a layout that other code has already inflated, since the class offers bind but no
 * inflate method. bind takes that layout's LinearLayout root and looks up twelve child views in a
 * fixed order: a done button, three step images and eight text views. It builds the binding only
 * when all are present. The first missing id ends bind with a NullPointerException naming that id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binding class whose views are looked up in an already inflated layout.
 */
public final class SuccessStepsBinding {
	/** The root view that this binding wraps. */
	@NonNull
	public final LinearLayout root;

	/** The view for {@code btnDone}. */
	@NonNull
	public final Button btnDone;

	/** The view for {@code ivStep}. */
	@NonNull
	public final ImageView ivStep;

	/** The view for {@code ivStep1}. */
	@NonNull
	public final ImageView ivStep1;

	/** The view for {@code ivStep2}. */
	@NonNull
	public final ImageView ivStep2;

	/** The view for {@code tvStep1}. */
	@NonNull
	public final TextView tvStep1;

	/** The view for {@code tvStep1Msg}. */
	@NonNull
	public final TextView tvStep1Msg;

	/** The view for {@code tvStep1Text}. */
	@NonNull
	public final TextView tvStep1Text;

	/** The view for {@code tvStep2}. */
	@NonNull
	public final TextView tvStep2;

	/** The view for {@code tvStep2Msg}. */
	@NonNull
	public final TextView tvStep2Msg;

	/** The view for {@code tvStep2Text}. */
	@NonNull
	public final TextView tvStep2Text;

	/** The view for {@code tvSuccessMsg}. */
	@NonNull
	public final TextView tvSuccessMsg;

	/** The view for {@code tvTitle}. */
	@NonNull
	public final TextView tvTitle;

	/**
	 * Keeps the references as passed, without checks. Going through bind is what guarantees each
	 * one is non-null and was found under one root.
	 */
	public SuccessStepsBinding(@NonNull LinearLayout root, @NonNull Button btnDone,
	                           @NonNull ImageView ivStep, @NonNull ImageView ivStep1,
	                           @NonNull ImageView ivStep2, @NonNull TextView tvStep1,
	                           @NonNull TextView tvStep1Msg, @NonNull TextView tvStep1Text,
	                           @NonNull TextView tvStep2, @NonNull TextView tvStep2Msg,
	                           @NonNull TextView tvStep2Text, @NonNull TextView tvSuccessMsg,
	                           @NonNull TextView tvTitle) {
		this.root = root;
		this.btnDone = btnDone;
		this.ivStep = ivStep;
		this.ivStep1 = ivStep1;
		this.ivStep2 = ivStep2;
		this.tvStep1 = tvStep1;
		this.tvStep1Msg = tvStep1Msg;
		this.tvStep1Text = tvStep1Text;
		this.tvStep2 = tvStep2;
		this.tvStep2Msg = tvStep2Msg;
		this.tvStep2Text = tvStep2Text;
		this.tvSuccessMsg = tvSuccessMsg;
		this.tvTitle = tvTitle;
	}

	@NonNull
	public LinearLayout getRoot() {
		// Returns the same view that bind received, not a copy.
		return root;
	}

	/**
	 * rootView must be an inflated view of the layout that holds these ids, and it must be a
	 * LinearLayout, because the final step casts it without checking.
	 */
	@NonNull
	public static SuccessStepsBinding bind(@NonNull View rootView) {
		int id;
		// id is reassigned before each lookup, so at a break it names the view that could not be
		// found. The code after this block runs only on failure.
		missingId: {
			id = R.id.btnDone;
			// The lookup searches the children beneath rootView, and the generic result is cast to
			// Button on assignment. A view of another type with this id therefore throws a
			// ClassCastException.
			Button btnDone = ViewBindings.findChildViewById(rootView, id);
			if (btnDone == null) {
				break missingId;
			}

			id = R.id.ivStep;
			ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
			if (ivStep == null) {
				break missingId;
			}

			id = R.id.ivStep1;
			ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
			if (ivStep1 == null) {
				break missingId;
			}

			id = R.id.ivStep2;
			ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
			if (ivStep2 == null) {
				break missingId;
			}

			id = R.id.tvStep1;
			TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
			if (tvStep1 == null) {
				break missingId;
			}

			id = R.id.tvStep1Msg;
			TextView tvStep1Msg = ViewBindings.findChildViewById(rootView, id);
			if (tvStep1Msg == null) {
				break missingId;
			}

			id = R.id.tvStep1Text;
			TextView tvStep1Text = ViewBindings.findChildViewById(rootView, id);
			if (tvStep1Text == null) {
				break missingId;
			}

			id = R.id.tvStep2;
			TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
			if (tvStep2 == null) {
				break missingId;
			}

			id = R.id.tvStep2Msg;
			TextView tvStep2Msg = ViewBindings.findChildViewById(rootView, id);
			if (tvStep2Msg == null) {
				break missingId;
			}

			id = R.id.tvStep2Text;
			TextView tvStep2Text = ViewBindings.findChildViewById(rootView, id);
			if (tvStep2Text == null) {
				break missingId;
			}

			id = R.id.tvSuccessMsg;
			TextView tvSuccessMsg = ViewBindings.findChildViewById(rootView, id);
			if (tvSuccessMsg == null) {
				break missingId;
			}

			id = R.id.tvTitle;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			return new SuccessStepsBinding((LinearLayout) rootView, btnDone, ivStep, ivStep1, ivStep2,
					tvStep1, tvStep1Msg, tvStep1Text, tvStep2, tvStep2Msg, tvStep2Text, tvSuccessMsg,
					tvTitle);
		}
		// For example, if btnDone and all three images are found but tvStep1 is not, the break
		// leaves id as tvStep1's id and the message ends with "id/tvStep1".
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
