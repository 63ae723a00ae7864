package com.velnevik.stroetest.ui;

/**
 * ShoppingFragment builds an Intent for this class and never starts it.
 */
public class IntegralActivity extends BaseActivity {
}
