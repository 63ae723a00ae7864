/*
 * Shows the order-fulfillment layout and offers three handlers that take a View, the signature
 * android:onClick needs. One opens MyOrderActivity, one closes this screen, and one opens
 * HomePageActivity.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velnevik.stroetest.R;

public class OrderFulfillmentActivity  extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_fulfillment);
    }

    public void btnding(View view) {
        Intent intent=new Intent(this, MyOrderActivity.class);
        startActivity(intent);

    }

    public void btnback(View view) {
        finish();
    }

    public void btnshou(View view) {
        Intent intent=new Intent(this,HomePageActivity.class);
        startActivity(intent);

    }
}
