package com.videoplayer.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.mylib.R;

/**
 * A dialog to select the speed.
 */
public final class SpeedSelectionDialog extends DialogFragment {


  /** A callback to be notified when the speed changed. */
  public interface OnSpeedChangedListener {
    /** Called when the speed has changed. */
    void onSpeedChanged(float speed);
  }

  public float currentSpeed = 1.0f;

  private OnSpeedChangedListener onSpeedChangedListener;
  private SeekBar seekbar;
  private boolean cancelled;

  /**
   * @return Whether the dialog will have content; always true.
   */
  public static boolean willHaveContent() {
    return true;
  }

  public SpeedSelectionDialog()
  {
    setRetainInstance(true);
  }

  public SpeedSelectionDialog(float currentSpeed)
  {
    // Keeps this instance across configuration changes, so currentSpeed and the listener survive
    // without being saved to arguments.
    setRetainInstance(true);
    this.currentSpeed = currentSpeed;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AppCompatDialog dialog =
        new AppCompatDialog(getActivity(), R.style.TrackSelectionDialogThemeOverlay);
    dialog.setTitle("Playback Speed");
    return dialog;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Runs on every dismissal except the cancel button, and reports the current seekbar
    // position; seekbar is null only if no view was created.
    if (onSpeedChangedListener != null && seekbar != null && !cancelled){
      onSpeedChangedListener.onSpeedChanged(getProgress());
    }    
  }

  /**
   * Maps seekbar positions 0 to 5 onto 0.25x to 2.5x; any other position yields 1.0x.
   */
  private float getProgress()
  {
    switch (seekbar.getProgress())
    {
        case 0:
          return 0.25f;
        case 1:
          return 0.5f;
        case 2:
          return 1.0f;
        case 3:
          return 1.5f;
        case 4:
          return 2.0f;
        case 5:
          return 2.5f;
    }
    return 1.0f;
  }

  /**
   * Inverse of getProgress using exact float equality; an unlisted speed such as 0.75f falls
   * through to index 0, which reads back as 0.25x.
   */
  private int getSeekbarIndex()
  {
    if (currentSpeed == 0.5f)
      return 1;
    else if(currentSpeed == 1.0f)
      return 2;
    else if(currentSpeed == 1.5f)
      return 3;
    else if(currentSpeed == 2.0f)
      return 4;
    else if(currentSpeed == 2.5f)
      return 5;
    return 0;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    final View dialogView = inflater.inflate(R.layout.speed_selection_dialog, container, false);
    final Button cancelButton = dialogView.findViewById(R.id.speed_selection_dialog_cancel_button);
    final Button okButton = dialogView.findViewById(R.id.speed_selection_dialog_ok_button);
    seekbar = dialogView.findViewById(R.id.seekbar);
    cancelled = false;
    // Starting at the current speed's index means dismissing without moving the seekbar reports a
    // listed speed unchanged.
    seekbar.setProgress(getSeekbarIndex());

    cancelButton.setOnClickListener(view -> {
      cancelled = true;
      dismiss();
    });
    okButton.setOnClickListener(view -> dismiss());

    return dialogView;
  }

  /**
   * Sets the {@link OnSpeedChangedListener}, which is notified with the selected speed when the
   * dialog is dismissed.
   *
   * @param onSpeedChangedListener The listener for speed changes.
   */
  public void setOnSpeedChangedListener(OnSpeedChangedListener onSpeedChangedListener) {
    this.onSpeedChangedListener = onSpeedChangedListener;
  }
}
