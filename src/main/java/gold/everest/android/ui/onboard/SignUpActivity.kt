/*
 * A plain AppCompatActivity that does not use the shared base class. It sets its layout and wires
 * two buttons. The sign-in tab opens OnBoardActivity, and Next opens InputPhoneActivity.
 */
package gold.everest.android.ui.onboard

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import gold.everest.android.R
import gold.everest.android.ResourceIds

class SignUpActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)
        val tabSignin = findViewById<TextView>(ResourceIds.tab_signin)
        tabSignin.setOnClickListener {
            val intent = Intent(this@SignUpActivity, OnBoardActivity::class.java)
            startActivity(intent)
            // Finishing after the start removes this screen from the back stack, so Back from
            // sign-in does not reopen it.
            finish()
        }
        val btnNext = findViewById<Button>(ResourceIds.btn_next)
        btnNext.setOnClickListener {
            val intent = Intent(this@SignUpActivity,InputPhoneActivity::class.java)
            startActivity(intent)
            finish()
        }
    }
}
