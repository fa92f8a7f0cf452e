package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;

/**
 * 属性的序列化与schema输出接口
 */
@Deprecated
public interface PropertySchemaDepositor {
    /**
     * 将属性的schema写入Node中
     *
     * @param objectNode schema 写入的目标 Node
     */
    @Deprecated
    void depositSchemaProperty(BeanPropertyWriter propertyWriter, JsonObjectNode objectNode, SchemaContext containerSchema)
            throws JsonMappingException;

    /** 将属性作为字段序列化 */
    void serializeAsField(Object bean, JsonGenerator gen, SchemaContext context, BeanPropertyWriter writer) throws
            Exception;

    /** 通过 PropertyBinder 输出属性的schema */
    void depositSchemaProperty(BeanPropertyWriter propertyWriter, PropertyBinder parentNode, SchemaContext schemaContext)
            throws JsonMappingException;
}
