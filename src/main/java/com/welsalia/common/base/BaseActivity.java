/*
 * Common AppCompatActivity parent for the screens here; it adds no behaviour of its own.
 */
package com.welsalia.common.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
