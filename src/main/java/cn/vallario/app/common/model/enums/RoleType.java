/*
 * Pairs each role with its string code and a worker type from 0 to 4; findByValue maps a code
 * string back to its role.
 */
package cn.vallario.app.common.model.enums;

public enum RoleType {
    User("user", 0),
    Coach("coach", 1),
    Membership("membership", 2),
    Receptionist("reception", 3),
    Director("charge", 4);

    public final String value;
    public final int workerType;

    RoleType(String value, int workerType) {
        this.value = value;
        this.workerType = workerType;
    }

    public static RoleType findByValue(String value) {
        for (RoleType v : values()) {
            if (v.value.equals(value)) {
                return v;
            }
        }
        // An unmatched or null code yields User, never null.
        return User;
    }
}
