// Stand-in for a library activity whose options menu is redrawn.
package ui;

import android.app.Activity;

public class MenuActivity extends Activity {
}
