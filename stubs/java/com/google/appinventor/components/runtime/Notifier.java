// Stand-in for the component runtime's Notifier: dialogs on its form.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;

public class Notifier implements Component {
  private final Form form;

  public Notifier(Form container) {
    form = container;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  /** A dialog with the message, the title and one button that closes it. */
  public void ShowMessageDialog(String message, String title, String buttonText) {
    new AlertDialog.Builder(form).setTitle(title).setMessage(message).setPositiveButton(buttonText, null).show();
  }
}
