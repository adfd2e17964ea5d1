/*
 * Holds one analytics event's fields as plain mutable values set one by one; the property map is
 * created with the object and its getter returns that same map, so callers add properties by
 * putting into it.
 */
package com.bralario.shoppingguide.util.stat.track.event;

import java.util.HashMap;
import java.util.Map;

/** One analytics event: type, name, position, mode and extra properties. */
public class EventParams {
    private String eventType;
    private String eventName;
    private String eventPosition;
    private String eventMode;
    /**
     * Final and never null, so getEventProperties can be written to directly without a setter.
     */
    private final Map<String, String> eventProperties = new HashMap<>();

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventPosition() {
        return eventPosition;
    }

    public void setEventPosition(String eventPosition) {
        this.eventPosition = eventPosition;
    }

    public String getEventMode() {
        return eventMode;
    }

    public void setEventMode(String eventMode) {
        this.eventMode = eventMode;
    }

    public Map<String, String> getEventProperties() {
        return eventProperties;
    }
}
