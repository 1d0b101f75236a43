package cn.com.obrafen;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the second generation of older screens (MainActivity2, LogoutAccountActivity). Their
 * lists report through onAdvShown and onAdvClosed whether the floating ad may show: shown when a
 * list settles at its top, closed while it scrolls.
 */
public class BaseActivity2 extends AppCompatActivity {

    /** The list is back at its top: the floating ad may show again. */
    public void onAdvShown() {
    }

    /** The list scrolls: the floating ad steps aside. */
    public void onAdvClosed() {
    }
}
