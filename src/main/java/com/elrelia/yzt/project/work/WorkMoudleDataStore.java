/*
 * Builds the fixed list of six work-module entries, each with an icon, a title and a description.
 * Only the daily sign-in entry is given a target class, SignInActivity; the other entries keep
 * zlass null.
 */
package com.elrelia.yzt.project.work;

import com.elrelia.yzt.R;

import java.util.ArrayList;

/**
 *    desc   : 工作模块界面模块数据类
 */
public class WorkMoudleDataStore {
    public static ArrayList<WorkMouleEntity> getWorkListDatas() {
        ArrayList<WorkMouleEntity> list = new ArrayList<>();
        list.add(new WorkMouleEntity(R.drawable.icon_work_part, "组织", "创建部门,高效管理各部门"));
        list.add(new WorkMouleEntity(R.drawable.icon_work_clockin, "打卡", "快速打卡"));
        list.add(new WorkMouleEntity(R.drawable.icon_work_addresslist, "通讯录", "待补全说明"));
        list.add(new WorkMouleEntity(R.drawable.icon_work_main, "重点人员", "待补全说明"));
        list.add(new WorkMouleEntity(R.drawable.icon_work_new_msg, "新成员申请", "您有新的成员申请"));
        // The class is set after construction because the constructor takes none; getZlass returns
        // null for the other five entries.
        WorkMouleEntity signInEntiity = new WorkMouleEntity(R.drawable.icon_work_signin, "每日签到", "立即签到");
        signInEntiity.setZlass(SignInActivity.class);
        list.add(signInEntiity);
        return list;
    }

    /**
     * Holds one entry's icon resource id, title, description and optional target activity class;
     * only zlass can change after construction.
     */
    public static class WorkMouleEntity {
        int resId;
        String name;
        String desc;
        Class zlass;

        public WorkMouleEntity(int resId, String name, String desc) {
            this.resId = resId;
            this.name = name;
            this.desc = desc;
        }

        public Class getZlass() {
            return zlass;
        }

        public void setZlass(final Class zlass) {
            this.zlass = zlass;
        }

        public int getResId() {
            return resId;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }
    }
}
