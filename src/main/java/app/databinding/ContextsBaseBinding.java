/*
 * Base for the map contexts panel binding. It holds two image buttons for closing and configuring,
 * four buttons for the contact, call and group choices, and a NestedScrollView, all in final
 * fields. ContextsBinding fills them from its view array and passes its slot 0 as rootScroll. The
 * constructor hands the component and root to e_2 with 0 and then only copies its arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.e_2;

public abstract class ContextsBaseBinding extends e_2 {

  public static final int CONSTANT_ZERO = 0;

  public ContextsBaseBinding(Object _bindingComponent, View _root, ImageView closeButton,
      ImageView configureButton, Button allContactsButton, Button selectedContactsButton,
      Button inCallButton, Button selectedGroupButton, NestedScrollView rootScroll) {
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.configureButton = configureButton;
    this.allContactsButton = allContactsButton;
    this.selectedContactsButton = selectedContactsButton;
    this.inCallButton = inCallButton;
    this.selectedGroupButton = selectedGroupButton;
    this.rootScroll = rootScroll;
  }

  public final ImageView closeButton;

  public final ImageView configureButton;

  public final Button allContactsButton;

  public final Button selectedContactsButton;

  public final Button inCallButton;

  public final Button selectedGroupButton;

  public final NestedScrollView rootScroll;
}
