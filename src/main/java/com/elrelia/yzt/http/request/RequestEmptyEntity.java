/*
 * Declares no fields, so an instance carries no values for a request.
 */
package com.elrelia.yzt.http.request;

public class RequestEmptyEntity {
}
