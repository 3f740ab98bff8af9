/*
 * Declares three member roles as plain constants that carry no codes or labels.
 */
package cn.vallario.app.common.model.enums;

//会员角色：member会员 potential_member意向会员 potential_customer潜在客户
public enum MemberRole {
    Member, PotentialMember, PotentialCustomer
}
