/*
 * Serializable result type with no fields; it carries no data of its own.
 */
package com.mg.chat.data.result;

import java.io.Serializable;

public class PayListResult implements Serializable {
}
