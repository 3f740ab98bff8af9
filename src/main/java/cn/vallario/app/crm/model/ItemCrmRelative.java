/*
 * Describes a relation from a source user, given by role type and an optional id, to a target
 * member with its role and id, stamped with the role that is current when the object is created.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;

public class ItemCrmRelative extends BaseItem {
    /**
     * 当前角色
     */
    public RoleType currentRole = GlobalModels.getCurrentRole();
    /**
     * 源用户角色
     */
    public RoleType sourceRole;
    /**
     * 源用户ID
     */
    public int sourceId;
    /**
     * 目标用户角色
     */
    public MemberRole targetRole;
    /**
     * 目标用户ID
     */
    public int targetId;

    public ItemCrmRelative(RoleType sourceRole, int sourceId, MemberRole targetRole, int targetId) {
        this.sourceRole = sourceRole;
        this.sourceId = sourceId;
        this.targetRole = targetRole;
        this.targetId = targetId;
    }

    /**
     * Leaves sourceId at its default of 0, for callers that only know the source role.
     */
    public ItemCrmRelative(RoleType sourceRole, MemberRole targetRole, int targetId) {
        this.sourceRole = sourceRole;
        this.targetRole = targetRole;
        this.targetId = targetId;
    }
}
