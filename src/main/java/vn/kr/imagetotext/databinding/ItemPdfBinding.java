/*
 * Binds the item_pdf layout. inflate creates the ConstraintLayout tree, and bind collects the more
 * button, the SquaredImageView thumbnail and two text views into final public fields. Lookups run
 * in a fixed order and stop at the first missing id, which is reported by resource name in a
 * NullPointerException. The root appears twice: as the private root returned by getRoot and as the
 * public rootView field.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.rington.common.utils.SquaredImageView;

public final class ItemPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView more;

  /**
   * Public alias of the root layout; bind passes the same cast object for both root and rootView.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SquaredImageView thumbnail;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemPdfBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView more,
      @NonNull ConstraintLayout rootView, @NonNull SquaredImageView thumbnail,
      @NonNull AppCompatTextView tvFileName, @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.more = more;
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.tvFileName = tvFileName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent here only provides layout params. When attachToParent is true, the view is added
    // by hand and the parent must not be null.
    View root = inflater.inflate(R.layout.item_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out to the throw below, with id holding the failed lookup. For a view
    // that has more and thumbnail but no tvFileName, the message names tvFileName.
    missingId: {
      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after more has been found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.thumbnail;
      SquaredImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPdfBinding((ConstraintLayout) rootView, more, rootView_, thumbnail, tvFileName,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
