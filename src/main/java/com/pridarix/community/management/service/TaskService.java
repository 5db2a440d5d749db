/*
 * Returns a fixed list of three sample task entries built in memory, each with an address, an
 * event type and a time string that already carries its display prefix; each call builds a new
 * list of new objects.
 */
package com.pridarix.community.management.service;

import com.pridarix.community.management.model.TaskListModel;

import java.util.ArrayList;
import java.util.List;

public class TaskService {
    public List<TaskListModel> getTaskList(){
        List<TaskListModel> list = new ArrayList<>();
        TaskListModel task = new TaskListModel();
        task.setEvent_address("地点: 示例省示例市示例区示例街1号");
        task.setEvent_type("社区火情");
        task.setEvent_time("时间:2018-03-12");
        TaskListModel task1 = new TaskListModel();
        task1.setEvent_address("地点: 示例市示例区示例路2号");
        task1.setEvent_type("垃圾焚烧");
        task1.setEvent_time("时间:2018-03-22");
        TaskListModel task2 = new TaskListModel();
        task2.setEvent_address("地点: 示例省示例市示例区示例街1号");
        task2.setEvent_type("治污减霾");
        task2.setEvent_time("时间:2018-01-20");
        // Entries keep creation order, not date order, so the earliest date comes last.
        list.add(task);
        list.add(task1);
        list.add(task2);
        return list;
    }
}
