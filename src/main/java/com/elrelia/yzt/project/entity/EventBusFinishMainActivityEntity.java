/*
 * Declares an empty class with no fields and no methods of its own.
 */
package com.elrelia.yzt.project.entity;

public class EventBusFinishMainActivityEntity {
}
