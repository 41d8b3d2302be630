/*
 * Gives typed access to the views of a form layout whose root is a NestedScrollView. The form
 * holds a city AutoCompleteTextView, seven EditText fields, eight TextInputLayouts, a RichEditor,
 * two buttons, two LinearLayouts, a RecyclerView and an add-photo text. inflate builds the tree
 * and hands its root to bind, which looks up twenty-three children by ID in a fixed order and
 * takes scrollView from the root itself. bind either returns the binding or throws a
 * NullPointerException naming the first ID it could not find, and each field is set once and
 * refers into that one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the activity_shop_registration layout.
 */
public final class ShopRegistrationBinding {
    @NonNull
    public final AutoCompleteTextView atCity;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final Button btnSaveCancel;
    /**
     * Typed as the library RichEditor, not EditText, unlike the et fields below.
     */
    @NonNull
    public final RichEditor edtAboutAcademy;
    @NonNull
    public final EditText etAcademyAddress;
    @NonNull
    public final EditText etAcademyName;
    @NonNull
    public final EditText etAcademyNumber;
    @NonNull
    public final EditText etAcademyNumber2;
    @NonNull
    public final EditText etContactName;
    /**
     * Spelled with a capital L, matching R.id.etShopLandLine, while its TextInputLayout field and
     * ID use ilShopLandline. Lookups must use the exact spelling of each.
     */
    @NonNull
    public final EditText etShopLandLine;
    @NonNull
    public final EditText etShopStd;
    @NonNull
    public final TextInputLayout ilAcademyAddress;
    @NonNull
    public final TextInputLayout ilAcademyName;
    @NonNull
    public final TextInputLayout ilAcademyNumber;
    @NonNull
    public final TextInputLayout ilAcademyNumber2;
    @NonNull
    public final TextInputLayout ilCity;
    @NonNull
    public final TextInputLayout ilContactName;
    @NonNull
    public final TextInputLayout ilShopLandline;
    @NonNull
    public final TextInputLayout ilShopStd;
    @NonNull
    public final LinearLayout layPhotos;
    @NonNull
    public final LinearLayout lnrAboutUs;
    @NonNull
    public final RecyclerView recycleAcademyPhoto;
    /**
     * The same object as root, because bind fills both from rootView.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvAddPhoto;
    @NonNull
    public final NestedScrollView root;

    /**
     * Twenty-five parameters in field order, with root moved to the front. Seven EditText and
     * eight TextInputLayout parameters sit next to each other, so swapping two of the same type
     * still compiles and binds the wrong view.
     */
    public ShopRegistrationBinding(@NonNull NestedScrollView rootView, @NonNull AutoCompleteTextView atCity,
                                   @NonNull Button btnSave, @NonNull Button btnSaveCancel,
                                   @NonNull RichEditor edtAboutAcademy, @NonNull EditText etAcademyAddress,
                                   @NonNull EditText etAcademyName, @NonNull EditText etAcademyNumber,
                                   @NonNull EditText etAcademyNumber2, @NonNull EditText etContactName,
                                   @NonNull EditText etShopLandLine, @NonNull EditText etShopStd,
                                   @NonNull TextInputLayout ilAcademyAddress, @NonNull TextInputLayout ilAcademyName,
                                   @NonNull TextInputLayout ilAcademyNumber,
                                   @NonNull TextInputLayout ilAcademyNumber2, @NonNull TextInputLayout ilCity,
                                   @NonNull TextInputLayout ilContactName,
                                   @NonNull TextInputLayout ilShopLandline, @NonNull TextInputLayout ilShopStd,
                                   @NonNull LinearLayout layPhotos, @NonNull LinearLayout lnrAboutUs,
                                   @NonNull RecyclerView recycleAcademyPhoto, @NonNull NestedScrollView scrollView,
                                   @NonNull TextView tvAddPhoto) {
        // Only stores references; it checks nothing, so all arguments must come from one tree, as
        // bind ensures.
        this.root = rootView;
        this.atCity = atCity;
        this.btnSave = btnSave;
        this.btnSaveCancel = btnSaveCancel;
        this.edtAboutAcademy = edtAboutAcademy;
        this.etAcademyAddress = etAcademyAddress;
        this.etAcademyName = etAcademyName;
        this.etAcademyNumber = etAcademyNumber;
        this.etAcademyNumber2 = etAcademyNumber2;
        this.etContactName = etContactName;
        this.etShopLandLine = etShopLandLine;
        this.etShopStd = etShopStd;
        this.ilAcademyAddress = ilAcademyAddress;
        this.ilAcademyName = ilAcademyName;
        this.ilAcademyNumber = ilAcademyNumber;
        this.ilAcademyNumber2 = ilAcademyNumber2;
        this.ilCity = ilCity;
        this.ilContactName = ilContactName;
        this.ilShopLandline = ilShopLandline;
        this.ilShopStd = ilShopStd;
        this.layPhotos = layPhotos;
        this.lnrAboutUs = lnrAboutUs;
        this.recycleAcademyPhoto = recycleAcademyPhoto;
        this.scrollView = scrollView;
        this.tvAddPhoto = tvAddPhoto;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ShopRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no LayoutParams are made for the root and it is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false so that the call returns the layout root for bind. Attaching is
        // then done by hand, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_shop_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopRegistrationBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, and any null breaks out of this block with id
        // naming that view. Only a full pass reaches the return.
        missingId:
        {
            id = R.id.atCity;
            AutoCompleteTextView atCity = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (atCity == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnSaveCancel;
            Button btnSaveCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSaveCancel == null) {
                break missingId;
            }

            id = R.id.edtAboutAcademy;
            // A view under this ID that is not a RichEditor fails here with ClassCastException,
            // not the missing-ID message.
            RichEditor edtAboutAcademy = (RichEditor) ViewBindings.findChildViewById(rootView, id);
            if (edtAboutAcademy == null) {
                break missingId;
            }

            id = R.id.etAcademyAddress;
            EditText etAcademyAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etAcademyAddress == null) {
                break missingId;
            }

            id = R.id.etAcademyName;
            EditText etAcademyName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etAcademyName == null) {
                break missingId;
            }

            id = R.id.etAcademyNumber;
            EditText etAcademyNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etAcademyNumber == null) {
                break missingId;
            }

            id = R.id.etAcademyNumber2;
            EditText etAcademyNumber2 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etAcademyNumber2 == null) {
                break missingId;
            }

            id = R.id.etContactName;
            EditText etContactName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etContactName == null) {
                break missingId;
            }

            id = R.id.etShopLandLine;
            EditText etShopLandLine = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etShopLandLine == null) {
                break missingId;
            }

            id = R.id.etShopStd;
            EditText etShopStd = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etShopStd == null) {
                break missingId;
            }

            id = R.id.ilAcademyAddress;
            // Found by its own ID; bind never derives one view from another, so every
            // TextInputLayout needs an ID in the layout alongside its field.
            TextInputLayout ilAcademyAddress = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (ilAcademyAddress == null) {
                break missingId;
            }

            id = R.id.ilAcademyName;
            TextInputLayout ilAcademyName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (ilAcademyName == null) {
                break missingId;
            }

            id = R.id.ilAcademyNumber;
            TextInputLayout ilAcademyNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (ilAcademyNumber == null) {
                break missingId;
            }

            id = R.id.ilAcademyNumber2;
            TextInputLayout ilAcademyNumber2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (ilAcademyNumber2 == null) {
                break missingId;
            }

            id = R.id.ilCity;
            TextInputLayout ilCity = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (ilCity == null) {
                break missingId;
            }

            id = R.id.ilContactName;
            TextInputLayout ilContactName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (ilContactName == null) {
                break missingId;
            }

            id = R.id.ilShopLandline;
            TextInputLayout ilShopLandline = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (ilShopLandline == null) {
                break missingId;
            }

            id = R.id.ilShopStd;
            TextInputLayout ilShopStd = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (ilShopStd == null) {
                break missingId;
            }

            id = R.id.layPhotos;
            LinearLayout layPhotos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layPhotos == null) {
                break missingId;
            }

            id = R.id.lnrAboutUs;
            LinearLayout lnrAboutUs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrAboutUs == null) {
                break missingId;
            }

            id = R.id.recycleAcademyPhoto;
            // Only the view is bound here, and bind sets no adapter or layout manager on it.
            RecyclerView recycleAcademyPhoto = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycleAcademyPhoto == null) {
                break missingId;
            }

            // Cast from rootView with no lookup and id left unchanged, so a root that is not a
            // NestedScrollView fails with ClassCastException.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.tvAddPhoto;
            TextView tvAddPhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddPhoto == null) {
                break missingId;
            }

            // rootView is cast once more, so root and scrollView end up the same object.
            return new ShopRegistrationBinding((NestedScrollView) rootView, atCity, btnSave, btnSaveCancel,
                    edtAboutAcademy, etAcademyAddress, etAcademyName, etAcademyNumber, etAcademyNumber2,
                    etContactName, etShopLandLine, etShopStd, ilAcademyAddress, ilAcademyName, ilAcademyNumber,
                    ilAcademyNumber2, ilCity, ilContactName, ilShopLandline, ilShopStd, layPhotos, lnrAboutUs,
                    recycleAcademyPhoto, scrollView, tvAddPhoto);
        }
        // For example, if etShopStd is absent, the nine lookups before it succeeded, id holds
        // R.id.etShopStd, and the message names that resource; the later views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
