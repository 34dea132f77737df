/*
 * Binds the activity_txt_reader layout: a ConstraintLayout root holding a save button, an
 * HtmlTextEditor and an included toolbar. The inflate overloads create the tree and pass it to
 * bind. bind looks up the three children in a fixed order and wraps the toolbar in a
 * LayoutToolbarShareBinding. It then returns the holder, or throws a NullPointerException naming
 * the first missing id.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ui.txt_to_pdf.html_editor.HtmlTextEditor;

public final class ActivityTxtReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveAndOpenCompleted;

  @NonNull
  public final HtmlTextEditor editorText;

  @NonNull
  public final LayoutToolbarShareBinding toolBar;

  private ActivityTxtReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSaveAndOpenCompleted, @NonNull HtmlTextEditor editorText,
      @NonNull LayoutToolbarShareBinding toolBar) {
    this.rootView = rootView;
    this.btnSaveAndOpenCompleted = btnSaveAndOpenCompleted;
    this.editorText = editorText;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the addView below attaches it only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_txt_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtReaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the missing view's id for the message.
      // The order is btnSaveAndOpenCompleted, editorText, toolBar, so the first absent one in that
      // order is the one reported.
      id = R.id.btnSaveAndOpenCompleted;
      AppCompatButton btnSaveAndOpenCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndOpenCompleted == null) {
        break missingId;
      }

      id = R.id.editorText;
      HtmlTextEditor editorText = ViewBindings.findChildViewById(rootView, id);
      if (editorText == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in LayoutToolbarShareBinding only after the null check above
      // passes, so the nested bind never gets null.
      LayoutToolbarShareBinding binding_toolBar = LayoutToolbarShareBinding.bind(toolBar);

      return new ActivityTxtReaderBinding((ConstraintLayout) rootView, btnSaveAndOpenCompleted,
          editorText, binding_toolBar);
    }
    // Reached only via a break; getResourceName converts the saved int id into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
