package app.notification5;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The JSON of a rules backup: the rules, and the id of the device that wrote it.
 */
public class ExportPayload {
    @JSONField(name = "uid") public String uid;
    @JSONField(name = "rules") public List<Rule> rules;
}
