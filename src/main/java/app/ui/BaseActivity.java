/*
 * Empty abstract base over AppCompatActivity that activities can extend.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
