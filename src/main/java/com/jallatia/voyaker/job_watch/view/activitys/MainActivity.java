/*
 * Hosts every screen in fragment_placeholder and receives messages and loading changes for the
 * whole app. While it is alive it is the listener in MessageListenerHolder, so loaders reach its
 * Snackbar and progress view through that holder.
 */
package com.jallatia.voyaker.job_watch.view.activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.jallatia.voyaker.job_watch.R;
import com.jallatia.voyaker.job_watch.ViewExtensionsKt;
import com.jallatia.voyaker.job_watch.view.company.MainFragment;

/**
 * The launcher: holds fragment_placeholder, which every replaceFragment targets, and shows
 * messages and the loading indicator for the screens.
 */
public final class MainActivity extends AppCompatActivity implements MessageListenerHolder.MessageListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MessageListenerHolder.instance.setListener(this);
        // On recreation the fragment manager restores the screen already shown, so adding
        // MainFragment again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_placeholder, new MainFragment())
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before destruction so no loader keeps calling a destroyed activity.
        MessageListenerHolder.instance.setListener(null);
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {
        // The placeholder view only serves as the anchor from which Snackbar finds a parent to
        // show in.
        Snackbar.make(findViewById(R.id.fragment_placeholder), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showLoading(boolean visible) {
        ViewExtensionsKt.setVisible(findViewById(R.id.progress), visible);
    }
}
