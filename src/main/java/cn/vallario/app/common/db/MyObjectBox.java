/*
 * Builds the ObjectBox store definition for the four stored entity types. builder() registers each
 * entity's generated info object and hands the store builder the binary model produced by
 * getModel(). getModel() records the highest entity and index ids, then lets one helper per entity
 * declare its id, properties and indexes before building the byte array. The ids declared here
 * have to agree with those held by each entity's generated info class, such as ObjectBoxCacheBean_
 * giving entity 1 with properties 1 to 3. ObjectBoxManager calls builder() on every open,
 * including the rebuild after a schema mismatch.
 */
package cn.vallario.app.common.db;

import cn.vallario.app.common.db.cache.ObjectBoxCacheBean_;
import cn.vallario.app.common.db.course.ObjectBoxCourseRemind_;
import cn.vallario.app.common.db.im.ObjectBoxIMessageEntity_;
import cn.vallario.app.common.db.user.ObjectBoxUserInfo_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

@SuppressWarnings("unchecked") public class MyObjectBox {
  public static BoxStoreBuilder builder() {
    // The registered entities and the model have to describe the same set; each entity(...) call
    // supplies the cursor factory and property objects for one model entry.
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(ObjectBoxCacheBean_.__INSTANCE);
    builder.entity(ObjectBoxCourseRemind_.__INSTANCE);
    builder.entity(ObjectBoxIMessageEntity_.__INSTANCE);
    builder.entity(ObjectBoxUserInfo_.__INSTANCE);
    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // The last entity id pair equals the id and uid given to entity 4 in
    // buildEntityObjectBoxUserInfo, and the last index id pair equals the index declared on that
    // entity's userId property.
    modelBuilder.lastEntityId(4, 7521102599317815338L);
    modelBuilder.lastIndexId(2, 6445433806321314889L);
    // Stays zero because no entity here declares a relation.
    modelBuilder.lastRelationId(0, 0L);
    buildEntityObjectBoxCacheBean(modelBuilder);
    buildEntityObjectBoxCourseRemind(modelBuilder);
    buildEntityObjectBoxIMessageEntity(modelBuilder);
    buildEntityObjectBoxUserInfo(modelBuilder);
    return modelBuilder.build();
  }

  private static void buildEntityObjectBoxCacheBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ObjectBoxCacheBean");
    // lastPropertyId repeats the id and uid of the final property, data, which keeps the model's
    // record of the highest property id in step with the declarations below.
    entityBuilder.id(1, 6791770568677476499L).lastPropertyId(3, 3622071085667684678L);
    entityBuilder.property("id", 6).id(1, 9202605575145435632L).flags(1);
    // key is the only indexed property of this entity, with index id 1; ObjectBoxCacheUtils
    // filters on it for every read, write and delete.
    entityBuilder.property("key", 9).id(2, 1404635134322083301L).flags(2080).indexId(1, 1841066701761123768L);
    entityBuilder.property("data", 9).id(3, 3622071085667684678L);
    entityBuilder.entityDone();
  }

  private static void buildEntityObjectBoxCourseRemind(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ObjectBoxCourseRemind");
    // Property ids run 1 to 8 in declaration order, and lastPropertyId points at the eighth,
    // courseType.
    entityBuilder.id(2, 4464192753292079895L).lastPropertyId(8, 2698218551353561960L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 747427376913671265L).flags(1);
    entityBuilder.property("courseId", 9).id(2, 3927659706407417868L);
    entityBuilder.property("courseTitle", 9).id(3, 9065577631911660401L);
    entityBuilder.property("courseCoachName", 9).id(4, 339344521349557158L);
    entityBuilder.property("courseStartTime", 5).id(5, 1046202160400046496L);
    entityBuilder.property("courseEndTime", 5).id(6, 5795205470646554493L);
    entityBuilder.property("courseDayTime", 5).id(7, 2524952741361885073L);
    entityBuilder.property("courseType", 9).id(8, 2698218551353561960L);
    entityBuilder.entityDone();
  }

  private static void buildEntityObjectBoxIMessageEntity(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ObjectBoxIMessageEntity");
    // Twelve properties with ids 1 to 12; lastPropertyId matches the twelfth, listened.
    entityBuilder.id(3, 2920911124838374123L).lastPropertyId(12, 1979930493820443659L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 5780082409530854678L).flags(1);
    entityBuilder.property("uuid", 9).id(2, 3480609337812510120L);
    entityBuilder.property("userId", 6).id(3, 4539646094446661130L);
    entityBuilder.property("toId", 6).id(4, 2488767095858958076L);
    entityBuilder.property("sender", 6).id(5, 2677316714688235542L);
    entityBuilder.property("receiver", 6).id(6, 1180126378926162149L);
    entityBuilder.property("timestamp", 5).id(7, 1977498242826478679L);
    entityBuilder.property("content", 9).id(8, 8281972235758676517L);
    entityBuilder.property("failure", 1).id(9, 8787179600802912730L);
    entityBuilder.property("ack", 1).id(10, 6801523457918915061L);
    entityBuilder.property("read", 1).id(11, 745457149026200995L);
    entityBuilder.property("listened", 1).id(12, 1979930493820443659L);
    entityBuilder.entityDone();
  }

  private static void buildEntityObjectBoxUserInfo(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ObjectBoxUserInfo");
    entityBuilder.id(4, 7521102599317815338L).lastPropertyId(10, 4762420811401065358L);
    entityBuilder.property("id", 6).id(1, 7252102078590073469L).flags(1);
    // userId carries index id 2, the highest index id recorded in getModel().
    entityBuilder.property("userId", 5).id(2, 7433661433526935191L).flags(40).indexId(2, 6445433806321314889L);
    entityBuilder.property("name", 9).id(3, 3027567531366759633L);
    entityBuilder.property("avatar", 9).id(4, 4050299917193557266L);
    entityBuilder.property("gender", 5).id(5, 6583044757216173807L);
    entityBuilder.property("realName", 9).id(6, 6499557259959499719L);
    entityBuilder.property("phone", 9).id(7, 2528427009967111017L);
    entityBuilder.property("weight", 9).id(8, 5047924389916457537L);
    entityBuilder.property("height", 9).id(9, 3871205870764136917L);
    entityBuilder.property("age", 9).id(10, 4762420811401065358L);
    entityBuilder.entityDone();
  }
}
