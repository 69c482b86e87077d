/*
 * Marks a Runnable as a task callback; it adds no methods of its own.
 */
package com.ironsource.adqualitysdk.sdk.events;

interface TaskCallback extends Runnable {
}
