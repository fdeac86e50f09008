package com.garrevan.genoxx;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of PrincipalActivity. It uses only AppCompatActivity's API, so nothing is added here.
 */
public class BaseActivity extends AppCompatActivity {
}
