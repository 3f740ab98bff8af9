/*
 * Stateless predicates that tell which list screen applies to a pairing of viewer role and member
 * role; each returns true for exactly one pairing. Membership with PotentialMember, and every
 * Director or Receptionist pairing, match none of them.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;

public class ItemMemberListRelatedType {
    /**
     * 会籍用户查看会员列表
     */
    public static boolean isManageMember(RoleType roleType, MemberRole memberRole) {
        return roleType == RoleType.Membership && memberRole == MemberRole.Member;
    }

    /**
     * 会籍用户查看潜在顾客列表
     */
    public static boolean isManagePotentialCustomer(RoleType roleType, MemberRole memberRole) {
        return roleType == RoleType.Membership && memberRole == MemberRole.PotentialCustomer;
    }

    /**
     * 教练用户查看会员列表
     */
    public static boolean isCoachToManageMember(RoleType roleType, MemberRole memberRole) {
        return roleType == RoleType.Coach && memberRole == MemberRole.Member;
    }

    /**
     * 教练用户查看潜在会员列表
     */
    public static boolean isCoachToManagePotentialMember(RoleType roleType, MemberRole memberRole) {
        return roleType == RoleType.Coach && memberRole == MemberRole.PotentialMember;
    }

    /**
     * 教练用户查看潜在顾客列表
     */
    public static boolean isCoachToManagePotentialCustomer(RoleType roleType, MemberRole memberRole) {
        return roleType == RoleType.Coach && memberRole == MemberRole.PotentialCustomer;
    }

    /**
     * Names the member lists a director can open; the predicates above take no director role.
     */
    public enum DirectorLookMemberType {
        MemberComeToday,//今日会员
        NewIncreaseMember,//新增会员
        PersonalTrainingEliminateLesson//私教消课记录
    }
}
