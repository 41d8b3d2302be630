/*
 * Inflates the add-groups layout and collects its root LinearLayout plus nineteen child views into
 * final public fields, so callers can reach each widget without their own findViewById calls. The
 * usual path is inflate, which builds the view tree and hands it to bind. bind looks up every
 * child id in a fixed order and constructs the binding only after all of them are found. A missing
 * id aborts bind with a NullPointerException naming that id, so the layout and this class must
 * agree on ids and widget types. Instances hold no state beyond the view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding class for the layout file {@code activity_add_groups.xml}.
 */
public final class AddGroupsBinding {
	/** The root view that this binding wraps. */
	@NonNull
	public final LinearLayout root;

	/** The view for {@code atRound}. */
	@NonNull
	public final AutoCompleteTextView atRound;

	/** The view for {@code btnAdd}. */
	@NonNull
	public final Button btnAdd;

	/** The view for {@code edSearch}. */
	@NonNull
	public final EditText edSearch;

	/** The view for {@code edtGroup}. */
	@NonNull
	public final EditText edtGroup;

	/** The view for {@code ilGroup}. */
	@NonNull
	public final TextInputLayout ilGroup;

	/** The view for {@code ilRounds}. */
	@NonNull
	public final TextInputLayout ilRounds;

	/** The view for {@code imgToolBack}. */
	@NonNull
	public final AppCompatImageView imgToolBack;

	/** The view for {@code ivCross}. */
	@NonNull
	public final AppCompatImageView ivCross;

	/** The view for {@code nestedScrollView}. */
	@NonNull
	public final NestedScrollView nestedScrollView;

	/** The view for {@code rvTeams}. */
	@NonNull
	public final RecyclerView rvTeams;

	/** The view for {@code selectRound}. */
	@NonNull
	public final LinearLayout selectRound;

	/** The view for {@code spRounds}. */
	@NonNull
	public final AppCompatSpinner spRounds;

	/** The view for {@code tvLangChange}. */
	@NonNull
	public final TextView tvLangChange;

	/** The view for {@code tvNote1}. */
	@NonNull
	public final TextView tvNote1;

	/** The view for {@code tvNote2}. */
	@NonNull
	public final TextView tvNote2;

	/** The view for {@code tvNote3}. */
	@NonNull
	public final TextView tvNote3;

	/** The view for {@code tvNoteTitle}. */
	@NonNull
	public final TextView tvNoteTitle;

	/** The view for {@code tvTeams}. */
	@NonNull
	public final TextView tvTeams;

	/** The view for {@code viewSearch}. */
	@NonNull
	public final CardView viewSearch;

	/**
	 * Stores the references as given and checks nothing, so it does not verify that the views are
	 * non-null or come from one tree. Building through bind is the path that guarantees both.
	 */
	public AddGroupsBinding(@NonNull LinearLayout root, @NonNull AutoCompleteTextView atRound,
	                        @NonNull Button btnAdd, @NonNull EditText edSearch, @NonNull EditText edtGroup,
	                        @NonNull TextInputLayout ilGroup, @NonNull TextInputLayout ilRounds,
	                        @NonNull AppCompatImageView imgToolBack, @NonNull AppCompatImageView ivCross,
	                        @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvTeams,
	                        @NonNull LinearLayout selectRound, @NonNull AppCompatSpinner spRounds,
	                        @NonNull TextView tvLangChange, @NonNull TextView tvNote1,
	                        @NonNull TextView tvNote2, @NonNull TextView tvNote3,
	                        @NonNull TextView tvNoteTitle, @NonNull TextView tvTeams,
	                        @NonNull CardView viewSearch) {
		this.root = root;
		this.atRound = atRound;
		this.btnAdd = btnAdd;
		this.edSearch = edSearch;
		this.edtGroup = edtGroup;
		this.ilGroup = ilGroup;
		this.ilRounds = ilRounds;
		this.imgToolBack = imgToolBack;
		this.ivCross = ivCross;
		this.nestedScrollView = nestedScrollView;
		this.rvTeams = rvTeams;
		this.selectRound = selectRound;
		this.spRounds = spRounds;
		this.tvLangChange = tvLangChange;
		this.tvNote1 = tvNote1;
		this.tvNote2 = tvNote2;
		this.tvNote3 = tvNote3;
		this.tvNoteTitle = tvNoteTitle;
		this.tvTeams = tvTeams;
		this.viewSearch = viewSearch;
	}

	@NonNull
	public LinearLayout getRoot() {
		// Returns the same LinearLayout object that bind received, so changes made through it show
		// in the live view tree.
		return root;
	}

	@NonNull
	public static AddGroupsBinding inflate(@NonNull LayoutInflater inflater) {
		// Shortcut with no parent and no attaching. The root's layout_ attributes have no parent
		// to build layout params from, and the caller must place the returned root itself.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static AddGroupsBinding inflate(@NonNull LayoutInflater inflater,
	                                       @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with false lets the inflater build the root's layout params from parent.
		// The call still returns this layout's own root rather than parent, which it would return
		// if it attached. bind needs that root, so attaching is done by hand below.
		View root = inflater.inflate(R.layout.activity_add_groups, parent, false);
		if (attachToParent) {
			// Whenever attachToParent is true, parent must be non-null, or this line throws a
			// NullPointerException.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static AddGroupsBinding bind(@NonNull View rootView) {
		int id;
		// The labelled block acts as a single failure exit. Every lookup that returns null breaks
		// out with id still holding the id that failed, and only a run where all nineteen lookups
		// succeed reaches the return inside. Because the order is fixed, when several views are
		// missing only the first one in this order is reported.
		missingId: {
			id = R.id.atRound;
			// findChildViewById searches the children beneath rootView, so the root itself is
			// never matched. The generic result is cast to the variable's type, so a view of
			// another class with this id throws a ClassCastException instead of producing the
			// missing-id error.
			AutoCompleteTextView atRound = ViewBindings.findChildViewById(rootView, id);
			if (atRound == null) {
				break missingId;
			}

			id = R.id.btnAdd;
			Button btnAdd = ViewBindings.findChildViewById(rootView, id);
			if (btnAdd == null) {
				break missingId;
			}

			id = R.id.edSearch;
			EditText edSearch = ViewBindings.findChildViewById(rootView, id);
			if (edSearch == null) {
				break missingId;
			}

			id = R.id.edtGroup;
			EditText edtGroup = ViewBindings.findChildViewById(rootView, id);
			if (edtGroup == null) {
				break missingId;
			}

			id = R.id.ilGroup;
			TextInputLayout ilGroup = ViewBindings.findChildViewById(rootView, id);
			if (ilGroup == null) {
				break missingId;
			}

			id = R.id.ilRounds;
			TextInputLayout ilRounds = ViewBindings.findChildViewById(rootView, id);
			if (ilRounds == null) {
				break missingId;
			}

			id = R.id.imgToolBack;
			AppCompatImageView imgToolBack = ViewBindings.findChildViewById(rootView, id);
			if (imgToolBack == null) {
				break missingId;
			}

			id = R.id.ivCross;
			AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
			if (ivCross == null) {
				break missingId;
			}

			id = R.id.nestedScrollView;
			NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
			if (nestedScrollView == null) {
				break missingId;
			}

			id = R.id.rvTeams;
			RecyclerView rvTeams = ViewBindings.findChildViewById(rootView, id);
			if (rvTeams == null) {
				break missingId;
			}

			id = R.id.selectRound;
			LinearLayout selectRound = ViewBindings.findChildViewById(rootView, id);
			if (selectRound == null) {
				break missingId;
			}

			id = R.id.spRounds;
			AppCompatSpinner spRounds = ViewBindings.findChildViewById(rootView, id);
			if (spRounds == null) {
				break missingId;
			}

			id = R.id.tvLangChange;
			TextView tvLangChange = ViewBindings.findChildViewById(rootView, id);
			if (tvLangChange == null) {
				break missingId;
			}

			id = R.id.tvNote1;
			TextView tvNote1 = ViewBindings.findChildViewById(rootView, id);
			if (tvNote1 == null) {
				break missingId;
			}

			id = R.id.tvNote2;
			TextView tvNote2 = ViewBindings.findChildViewById(rootView, id);
			if (tvNote2 == null) {
				break missingId;
			}

			id = R.id.tvNote3;
			TextView tvNote3 = ViewBindings.findChildViewById(rootView, id);
			if (tvNote3 == null) {
				break missingId;
			}

			id = R.id.tvNoteTitle;
			TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvNoteTitle == null) {
				break missingId;
			}

			id = R.id.tvTeams;
			TextView tvTeams = ViewBindings.findChildViewById(rootView, id);
			if (tvTeams == null) {
				break missingId;
			}

			id = R.id.viewSearch;
			CardView viewSearch = ViewBindings.findChildViewById(rootView, id);
			if (viewSearch == null) {
				break missingId;
			}

			// The root is cast without a check, so bind must receive this layout's LinearLayout
			// root. Any other view type throws a ClassCastException before the constructor runs.
			return new AddGroupsBinding((LinearLayout) rootView, atRound, btnAdd, edSearch, edtGroup,
					ilGroup, ilRounds, imgToolBack, ivCross, nestedScrollView, rvTeams, selectRound,
					spRounds, tvLangChange, tvNote1, tvNote2, tvNote3, tvNoteTitle, tvTeams, viewSearch);
		}
		// Reached only through a break. getResourceName turns the int id into its full resource
		// name. For example, if atRound through ilRounds were found but imgToolBack was not, the
		// message ends in "id/imgToolBack".
		String missingId = rootView.getResources().getResourceName(id);
		// bind either returns a binding with every view filled in or throws; it never returns a
		// partly filled binding.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
