package cn.galbetia.laike.bean;

/**
 * Event posted on EventBus. Every subscriber gets every EventBusBean and acts only on its own
 * type; key names the device an event is about, and is empty when the poster gives none.
 */
public class EventBusBean {
    private String key;
    private String type;
    private String content;
    private boolean value;

    public EventBusBean(String type, String content) {
        this("", type, content, false);
    }

    public EventBusBean(String type, String content, boolean value) {
        this("", type, content, value);
    }

    public EventBusBean(String key, String type, String content, boolean value) {
        this.key = key;
        this.type = type;
        this.content = content;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public boolean isValue() {
        return value;
    }
}
