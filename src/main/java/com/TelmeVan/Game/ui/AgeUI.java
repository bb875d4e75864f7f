/*
 * One confirm button, wrapped in the press animation, starts FragmentsHolderUI and then closes
 * this screen.
 */
package com.TelmeVan.Game.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.TelmeVan.Game.R;
import com.TelmeVan.Game.utils.ViewsAndDialogs;

/**
 * Asks the user to confirm being 18 or older, then opens FragmentsHolderUI.
 */
public class AgeUI extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_age);

        new ViewsAndDialogs(this, this)
                .clickAnimation(findViewById(R.id.confirm_age), v -> {
                    startActivity(new Intent(this, FragmentsHolderUI.class));
                    // Finishing removes this screen from the back stack, so going back from the
                    // list does not return to the age question.
                    finish();
                });
    }
}
