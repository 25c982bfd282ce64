#version 130

in vec2 textureCoords;

out vec4 outColor;

uniform sampler2D textureSampler;
uniform vec4 color;

void main() {
	outColor = texture(textureSampler, textureCoords) * color;
}
