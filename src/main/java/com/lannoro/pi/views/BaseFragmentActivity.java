package com.lannoro.pi.views;

/** Base of the "auto assistant" screens that host fragments (AppCompatActivity is a FragmentActivity). */
public class BaseFragmentActivity extends BaseActivity {
}
