/*
 * Inflates dialog_rename or wraps a root that is already inflated, finds the three required child
 * views by id, and exposes them as fields next to the root. Both inflate overloads end in bind,
 * the only place an instance is built. A missing view stops construction with an exception that
 * names that view's resource id.
 */
package vn.kr.rington.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.common.R;

/**
 * Binds the views of dialog_rename: a title, the new-name field and the rename button.
 */
public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnRename;

  @NonNull
  public final AppCompatEditText edtFileName;

  @NonNull
  public final AppCompatTextView tvRenameTitle;

  private DialogRenameBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView
      btnRename, @NonNull AppCompatEditText edtFileName, @NonNull AppCompatTextView tvRenameTitle) {
    this.rootView = rootView;
    this.btnRename = btnRename;
    this.edtFileName = edtFileName;
    this.tvRenameTitle = tvRenameTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and the root is added by hand, so bind
    // always gets the layout's own root. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of the labeled block therefore
    // leaves id at the first missing view, and that id names the view in the exception.
    missingId: {
      id = R.id.btnRename;
      AppCompatTextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.edtFileName;
      AppCompatEditText edtFileName = ViewBindings.findChildViewById(rootView, id);
      if (edtFileName == null) {
        break missingId;
      }

      id = R.id.tvRenameTitle;
      AppCompatTextView tvRenameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayoutCompat; any other root fails here.
      return new DialogRenameBinding((LinearLayoutCompat) rootView, btnRename, edtFileName,
          tvRenameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
