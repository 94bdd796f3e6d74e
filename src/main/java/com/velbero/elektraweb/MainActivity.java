/*
 * Hosts the app through Capacitor's BridgeActivity, inheriting all of its behavior and adding
 * none.
 */
package com.velbero.elektraweb;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
