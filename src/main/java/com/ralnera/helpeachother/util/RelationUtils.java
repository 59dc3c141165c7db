/*
 * Translates family relation labels between the Chinese display names used locally and the type
 * codes exchanged with the server. The two methods are inverse on the four known values, and any
 * other input, including null, maps to the self entry in both directions.
 */
package com.ralnera.helpeachother.util;

/*关系类的帮助文件*/
public class RelationUtils {

    static final String parents = "type_parents";     /*将关系转换为要传输的类型 父母*/
    static final String mate = "type_mate";           /*配偶*/
    static final String children = "type_children";   /*子女 */
    static final String self = "type_self";           /*本人 */

    static final String fu_mu = "父母";               /* 父母*/
    static final String pei_ou = "配偶";              /*配偶*/
    static final String zi_nv = "子女";               /*子女*/
    static final String benren = "本人";              /*本人*/

    /**
     * 关系转换，将本地的关系转置为传给服务器的关系
     *
     * @param relationName 关系名称
     * @return 关系对应码
     */
    public static String getRelationType(String relationName) {
        String relationType = self;
        // Calling equals on the constant means a null relationName does not throw and falls
        // through to self.
        if (fu_mu.equals(relationName)) relationType = parents;
        else if (pei_ou.equals(relationName)) relationType = mate;
        else if (zi_nv.equals(relationName)) relationType = children;
        else relationType = self;
        return relationType;
    }

    /**
     * 关系转换，将服务器传过来的关系转置关系名称
     *
     * @param relationType 关系类型
     * @return 关系名称
     */
    public static String getRelationName(String relationType) {
        String relationName = benren;
        // An unknown server code is shown as the self name 本人.
        if (parents.equals(relationType)) relationName = fu_mu;
        else if (mate.equals(relationType)) relationName = pei_ou;
        else if (children.equals(relationType)) relationName = zi_nv;
        else relationName = benren;
        return relationName;
    }
}
