package com.lannoro.pi.assistant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lannoro.environment.Global;
import com.lannoro.foundation.util.EsnSharedPreferences;
import com.lannoro.pi.R;
import com.lannoro.tools.base.PiBaseActivity;

/**
 * First-run agreement of the modular "assistant" (LaunchActivity opens it while "isAgreement" is unset).
 * Agreeing records it and goes on to the guide; disagreeing closes the app's screen.
 */
public class AgreementActivity extends PiBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        findViewById(R.id.agree_click).setOnClickListener(this);
        findViewById(R.id.disagree_click).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.agree_click) {
            EsnSharedPreferences esnSp = new EsnSharedPreferences(getApplicationContext(), Global.SpName.SysConfig);
            esnSp.putBoolean("isAgreement", true);
            startActivity(new Intent(this, GuideActivity.class));
        }
        finish();
    }
}
